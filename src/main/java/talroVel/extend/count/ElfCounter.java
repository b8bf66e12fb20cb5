package talroVel.extend.count;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * Counts elapsed milliseconds. Over each period it moves a value (x only) or a point from one end
 * to the other, or steps through texture ids. It is dead once life ms have passed; a negative life
 * never dies. Without a Mode it repeats like LOOP.
 */
public class ElfCounter implements IValueCounter, IResidCounter, ICoordinateCounter {
	/**
	 * After the first period: STAY holds the end, RELOOP goes back and forth, LOOP starts over.
	 */
	public enum Mode {
		STAY, RELOOP, LOOP
	}

	/**
	 * Shapes the progress of a period: Linear as it is, Viscous fast at first and settling at the
	 * end.
	 */
	public enum Inter implements Interpolator {
		Linear, Viscous;

		public float getInterpolation(float input) {
			return this == Linear ? input : input * (2 - input);
		}
	}

	private final int[] mResids;
	private final Mode mMode;
	private final Inter mInter;
	private float mFromX, mFromY, mToX, mToY;
	private float mPeriod;
	private float mLife;
	private float mElapsed;

	public ElfCounter(int[] resids, float period, float life) {
		this(resids, period, life, Mode.LOOP, Inter.Linear);
	}

	public ElfCounter(int[] resids, float period, float life, Mode mode, Inter inter) {
		mResids = resids;
		mPeriod = period;
		mLife = life;
		mMode = mode;
		mInter = inter;
	}

	public ElfCounter(float from, float to, float period, float life) {
		this(from, to, period, life, Mode.LOOP, Inter.Linear);
	}

	public ElfCounter(float from, float to, float period, float life, Mode mode, Inter inter) {
		this((int[]) null, period, life, mode, inter);
		reset(from, to, period, life);
	}

	public ElfCounter(PointF from, PointF to, float period, float life) {
		this(from, to, period, life, Mode.LOOP, Inter.Linear);
	}

	public ElfCounter(PointF from, PointF to, float period, float life, Mode mode, Inter inter) {
		this((int[]) null, period, life, mode, inter);
		reset(from, to, period, life);
	}

	/**
	 * Makes it a value counter from from to to, started again.
	 */
	public void reset(float from, float to, float period, float life) {
		mFromX = from;
		mToX = to;
		mFromY = mToY = 0;
		mPeriod = period;
		mLife = life;
		mElapsed = 0;
	}

	/**
	 * Makes it a point counter from from to to, started again.
	 */
	public void reset(PointF from, PointF to, float period, float life) {
		reset(from.x, to.x, period, life);
		mFromY = from.y;
		mToY = to.y;
	}

	public void reset() {
		mElapsed = 0;
	}

	public void count(float pMsElapsed) {
		mElapsed += pMsElapsed;
	}

	public boolean isDead() {
		return mLife >= 0 && mElapsed >= mLife;
	}

	/**
	 * True once the given number of periods has passed.
	 */
	public boolean isOver(int periods) {
		return mElapsed >= periods * mPeriod;
	}

	public float period() {
		return mPeriod;
	}

	public void setPeriod(float period) {
		mPeriod = period;
	}

	/**
	 * Progress within the current period, 0 to 1, after the mode and before the Inter.
	 */
	public float rate() {
		float periods = mElapsed / mPeriod;
		if (mMode == Mode.STAY)
			return Math.min(periods, 1);
		int done = (int) periods;
		float rate = periods - done;
		return mMode == Mode.RELOOP && done % 2 == 1 ? 1 - rate : rate;
	}

	public float value() {
		return mFromX + (mToX - mFromX) * mInter.getInterpolation(rate());
	}

	public float getX() {
		return value();
	}

	public float getY() {
		return mFromY + (mToY - mFromY) * mInter.getInterpolation(rate());
	}

	public int resid() {
		return mResids[Math.min((int) (rate() * mResids.length), mResids.length - 1)];
	}
}
