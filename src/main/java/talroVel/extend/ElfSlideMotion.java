/*
 * Turns touch gestures into a vertical offset that a caller drains by polling getYOffset. Each
 * gesture callback and each poll first runs calcOffset, which adds to offsetY the pending scroll
 * distance and the distance travelled under the current fling velocity since lastMs, then slows
 * the velocity by g. A down stops any fling, a scroll queues its distance, and a fling sets a new
 * velocity that decays to zero over later polls. Every entry point is synchronized on the
 * instance, so touch callbacks and polls never interleave.
 */
package talroVel.extend;

import android.view.MotionEvent;

/**
 * 手势滑动
 *
 */
@Deprecated
public final class ElfSlideMotion extends ElfGestureDetector {
	/**
	 * y轴位置
	 */
	private float offsetY;
	/**
	 * y轴方向上的加速度
	 */
	private float g = 1500f;
	/**
	 * 当前偏移的总量（绝对值）
	 */
	private float totalOffsetY;
	/**
	 * 默认Y轴方向顶部的偏移阀值
	 */
	private float topOffsetThreshold;
	/**
	 * 默认Y轴方向底部的偏移阀值
	 */
	private float bottomOffsetThreshold;
	/**
	 * 在Y轴方向上发生弹性的幅度百分比
	 */
	private float elasticity;
	/**
	 * 上次计算偏移的时间（毫秒）
	 */
	private long lastMs = System.currentTimeMillis();
	/**
	 * y轴方向上的速度
	 */
	private float velocityY;
	/**
	 * onscroll事件上已经偏移的偏移量
	 */
	private float onScrollOffsetY;
	/**
	 * 是否现在被点按
	 */
	private boolean isOnPressed;

	public ElfSlideMotion() {
	}

	/**
	 * Returns the movement since the previous call. That is what the touch events folded in since
	 * then, the pending scroll distance and the fling distance over the elapsed ms. All are consumed.
	 */
	public synchronized float getYOffset() {
		calcOffset();
		float distance = offsetY;
		offsetY = 0;
		return distance;
	}

	private void calcOffset() {
		long ms = System.currentTimeMillis();
		float distance = 0.0f;
			offsetY +=onScrollOffsetY;
			onScrollOffsetY = 0;
			distance = velocityOffset(velocityY, ms - lastMs);// 计算经过的时间内的距离并叠加至静态偏移量
			offsetY += distance;
			velocityY = velocityRefresh(velocityY, ms - lastMs);
			lastMs = ms;
	}

	/**
	 * If the velocity would reach zero within the interval, the result is the whole stopping
	 * distance v*v/(2g) with the sign of v; with g 1500 and v 3000 that is 3000.
	 */
	private float velocityOffset(float velocity, float time_Ms) {
		float offset;
		if (velocity > 0) {
			// if velocity > 0
			if(velocity/g > time_Ms) offset = (velocityY- 0.5f * g * time_Ms) * time_Ms;// 位移：v.t+1/2at^2
			else offset = velocity * 0.5f * (velocity/g);
		} else {
			// if velocity <= 0
			if(velocity/g < -time_Ms) offset = (velocityY + 0.5f * g * time_Ms) * time_Ms;// 位移：v.t+1/2at^2
			else offset = -velocity * 0.5f * (velocity/g);;
		}

		return offset;
	}

	private float velocityRefresh(float velocity, float time_Ms) {
		float velocityNew = 0.0f;
		if (velocity > 0) {
			if(velocity/g > time_Ms) velocityNew = velocity - g * time_Ms;
			else velocityNew = 0.0f; 
		} else {
			if(velocity/g < -time_Ms) velocityNew = velocity + g * time_Ms;
			else velocityNew = 0.0f; 
			
		} 
		return velocityNew;
	}

	/***********************************************************************************/

	@Override
	public synchronized boolean onDown(MotionEvent e) {
		// Motion is folded in first so that the fling distance up to this touch is kept before the
		// velocity is cleared.
		calcOffset();
		velocityY = 0;
		isOnPressed = true;
		return true;
	}

	@Override
	public synchronized boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		calcOffset();
		this.velocityY = velocityY;
		isOnPressed = false;
		return true;
	}

	@Override
	public synchronized boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		// Assigns rather than adds, because calcOffset has just consumed the previous scroll
		// distance.
		calcOffset();
		onScrollOffsetY = distanceY;
		return true;
	}

}
