package talroVel.extend;

import java.util.Random;

public class ElfRandom {
	private static final Random random = new Random();

	/**
	 * A value between a and b, whichever of the two is the larger.
	 */
	public static float nextFloat(float a, float b) {
		return a + (b - a) * random.nextFloat();
	}

	/**
	 * A value in [0, 1).
	 */
	public static float nextFloat() {
		return random.nextFloat();
	}

	/**
	 * True with the probability p.
	 */
	public static boolean nextBoolean(float p) {
		return random.nextFloat() < p;
	}

	/**
	 * A value in [0, n).
	 */
	public static int nextInt(int n) {
		return random.nextInt(n);
	}
}
