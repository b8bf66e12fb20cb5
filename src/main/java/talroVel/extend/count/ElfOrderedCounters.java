package talroVel.extend.count;

/**
 * Plays its counters in turn, each until it is dead, and hands on what the current one gives.
 * The whole sequence runs loops times (-1: forever); once done, the last counter stays current.
 * The counters are only read when counted, so they may still be null when this is built.
 */
public class ElfOrderedCounters implements IValueCounter, IResidCounter, ICoordinateCounter {
	private final ICounter[] mCounters;
	private final int mLoops;
	private int mIndex;
	private int mLoop;

	public ElfOrderedCounters(ICounter[] counters) {
		this(1, counters);
	}

	public ElfOrderedCounters(int loops, ICounter[] counters) {
		mLoops = loops;
		mCounters = counters;
	}

	public ICounter current() {
		return mCounters[mIndex];
	}

	public void count(float pMsElapsed) {
		if (isDead())
			return;
		current().count(pMsElapsed);
		if (current().isDead()) {
			if (mIndex < mCounters.length - 1) {
				mIndex++;
			} else if (++mLoop != mLoops) {
				mIndex = 0;
			} else {
				return;
			}
			current().reset();
		}
	}

	public boolean isDead() {
		return mLoop == mLoops;
	}

	public void reset() {
		mIndex = 0;
		mLoop = 0;
		for (ICounter counter : mCounters)
			counter.reset();
	}

	public float value() {
		return ((IValueCounter) current()).value();
	}

	public int resid() {
		return ((IResidCounter) current()).resid();
	}

	public float getX() {
		return ((ICoordinateCounter) current()).getX();
	}

	public float getY() {
		return ((ICoordinateCounter) current()).getY();
	}
}
