package talroVel.extend.count;

/**
 * A state machine of counters: one counter per constant of S, in ordinal order. Only the counter
 * of the current state is counted, and entering a state starts its counter again.
 */
public class ElfCounters<S extends Enum<S>> {
	private final ElfCounter[] mCounters;
	private S mState;

	public ElfCounters(S state, ElfCounter... counters) {
		mState = state;
		mCounters = counters;
	}

	public void count(float pMsElapsed) {
		getCounter().count(pMsElapsed);
	}

	public ElfCounter getCounter() {
		return getCounter(mState);
	}

	public ElfCounter getCounter(S state) {
		return mCounters[state.ordinal()];
	}

	public S getState() {
		return mState;
	}

	public void setState(S state) {
		mState = state;
		getCounter().reset();
	}
}
