package talroVel.extend.count;

/**
 * A point circling the centre (x, y): it starts at the given radius and angle (radians); the
 * radius changes with speed vr per second and acceleration ar, the angle with speed va (radians
 * per second) and acceleration aa. Dead after life ms.
 */
public class SpiralCounter implements ICoordinateCounter {
	private float mX, mY, mRadius, mAngle, mVr, mAr, mVa, mAa, mLife;
	private float mElapsed;

	public SpiralCounter(float x, float y, float radius, float angle, float vr, float ar, float va,
			float aa, float life) {
		set(x, y, radius, angle, vr, ar, va, aa, life);
	}

	public void set(float x, float y, float radius, float angle, float vr, float ar, float va,
			float aa, float life) {
		mX = x;
		mY = y;
		mRadius = radius;
		mAngle = angle;
		mVr = vr;
		mAr = ar;
		mVa = va;
		mAa = aa;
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

	private float radius(float t) {
		return mRadius + mVr * t + mAr * t * t / 2;
	}

	private float angle(float t) {
		return mAngle + mVa * t + mAa * t * t / 2;
	}

	public float getX() {
		float t = mElapsed / 1000;
		return mX + radius(t) * (float) Math.cos(angle(t));
	}

	public float getY() {
		float t = mElapsed / 1000;
		return mY + radius(t) * (float) Math.sin(angle(t));
	}
}
