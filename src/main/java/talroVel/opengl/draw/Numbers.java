/*
 * Turns an int into digit indices into caller tables of region ids and widths, in the shape
 * DrawHelper's row methods take. Each setter calls update to recompute the indices, and resids and
 * widths map them through the tables. SIGNED mode puts a sign index first, so those tables need at
 * least 12 entries.
 */
package talroVel.opengl.draw;

public class Numbers implements INumbers {

	private final int mPostIndex = 0x0a;
	private final int mNegaIndex = 0x0b;

	private final int mMaxIndexs = 0x13;	// size
	private int indexsCount;
	private final int[] indexs = new int[mMaxIndexs];

	private int mNumber;
	private NumberMode mMode = NumberMode.UNSIGNED;
	private int[] mNumberResids;
	private float[] mNumberWidths;

	/**
	 * One preallocated array per length from 1 to 19; resids and widths return the shared one for
	 * the current length, so later updates overwrite arrays a caller kept.
	 */
	private final int[][] ints;
	private final float[][] floats;
	
	public Numbers(int[] ids, float[] widths, NumberMode mode) {
	
		mNumberResids = ids;
		mNumberWidths = widths;
		mMode = mode;
		
		ints = new int[mMaxIndexs][];
		floats = new float[mMaxIndexs][];
		for(int i = 0; i < ints.length; ++i) {
			ints[i] = new int[i + 1];
			floats[i] = new float[i + 1];
		}

		update();
		
	}
	
	public void setMode(NumberMode mode) {
		this.mMode = mode;
		
		update();
	}

	public void setNumber(int n) {
		this.mNumber = n;
		
		update();
	}

	@Override
	public void update() {
		switch (mMode) {
		case UNSIGNED: {
			indexsCount = len(mNumber);
			int n = mNumber;
			if (n < 0) {
				n = -n;
			}
			for (int i = indexsCount - 1; i >= 0; --i) {
				indexs[i] = n % 10;
				n = n / 10;
			}
			break;
		}
		// Example -305: len gives 3, so indexsCount is 4 and indexs becomes {11, 3, 0, 5};
		// UNSIGNED mode would give {3, 0, 5}.
		case SIGNED: {
			indexsCount = len(mNumber) + 1;
			int n = mNumber;
			if (n >= 0) {
				indexs[0] = mPostIndex;
			} else {
				n = -n;
				indexs[0] = mNegaIndex;
			}
			for (int i = indexsCount - 1; i > 0; --i) {
				indexs[i] = n % 10;
				n = n / 10;
			}
			break;
		}
		}
	}

	@Override
	public int[] resids() {
		int[] ret = arry(indexsCount);
		for (int i = 0; i < indexsCount; ++i) {
			ret[i] = mNumberResids[indexs[i]];
		}
		return ret;
	}

	@Override
	public float[] widths() {
		float[] ret = arryF(indexsCount);
		for (int i = 0; i < indexsCount; ++i) {
			ret[i] = mNumberWidths[indexs[i]];
		}
		return ret;
	}

	/**
	 * The do-while counts 0 as one digit.
	 */
	private final int len(int num) {
		int len = 0;
		do {
			++len;
			num = num / 10;
		} while (num != 0);
		return len;
	}

	private int[] arry(int len) {
		return ints[len - 1];
	}
	
	private float[] arryF(int len) {
		return floats[len - 1];
	}
	
	public static enum NumberMode {
		SIGNED, UNSIGNED,
	}

}
