package talroVel.extend.count;

/**
 * A point thrown from (x, y) with speed (vx, vy) per second and acceleration (ax, ay) per second
 * squared; dead after life ms.
 */
public class ParabolaCounter implements ICoordinateCounter {
	private float mX, mY, mVx, mVy, mAx, mAy, mLife;
	private float mElapsed;

	public ParabolaCounter(float x, float y, float vx, float vy, float ax, float ay, float life) {
		set(x, y, vx, vy, ax, ay, life);
	}

	public void set(float x, float y, float vx, float vy, float ax, float ay, float life) {
		mX = x;
		mY = y;
		mVx = vx;
		mVy = vy;
		mAx = ax;
		mAy = ay;
		mLife = life;
		mElapsed = 0;
	}

	public void count(float pMsElapsed) {
		mElapsed += pMsElapsed;
	}

	public boolean isDead() {
		return mElapsed >= mLife;
	}

	public void reset() {
		mElapsed = 0;
	}

	public float getX() {
		float t = mElapsed / 1000;
		return mX + mVx * t + mAx * t * t / 2;
	}

	public float getY() {
		float t = mElapsed / 1000;
		return mY + mVy * t + mAy * t * t / 2;
	}
}
