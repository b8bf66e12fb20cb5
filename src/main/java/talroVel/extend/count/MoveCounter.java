package talroVel.extend.count;

/**
 * The sum of two motions, e.g. a drift and a spiral around it; over when either is.
 */
public class MoveCounter implements ICoordinateCounter {
	private final ICoordinateCounter mFirst;
	private final ICoordinateCounter mSecond;

	public MoveCounter(ICoordinateCounter first, ICoordinateCounter second) {
		mFirst = first;
		mSecond = second;
	}

	public void count(float pMsElapsed) {
		mFirst.count(pMsElapsed);
		mSecond.count(pMsElapsed);
	}

	public boolean isDead() {
		return mFirst.isDead() || mSecond.isDead();
	}

	public void reset() {
		mFirst.reset();
		mSecond.reset();
	}

	public float getX() {
		return mFirst.getX() + mSecond.getX();
	}

	public float getY() {
		return mFirst.getY() + mSecond.getY();
	}
}
