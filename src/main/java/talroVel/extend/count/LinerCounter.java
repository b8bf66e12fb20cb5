package talroVel.extend.count;

/**
 * A value going straight from from to to over its life, then dead.
 */
public class LinerCounter extends ElfCounter {
	public LinerCounter(float from, float to, float life) {
		super(from, to, life, life, Mode.STAY, Inter.Linear);
	}

	public void set(float from, float to, float life) {
		reset(from, to, life, life);
	}
}
