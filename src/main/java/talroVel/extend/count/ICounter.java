package talroVel.extend.count;

/**
 * A counter driven by elapsed milliseconds.
 */
public interface ICounter {
	void count(float pMsElapsed);

	boolean isDead();

	/**
	 * Starts the counter again from its beginning.
	 */
	void reset();
}
