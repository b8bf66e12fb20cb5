/*
 * Gesture listener with helpers that classify a fling by direction, using its start and end events
 * and its velocity.
 */
package talroVel.extend;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class ElfGestureDetector extends GestureDetector.SimpleOnGestureListener {

	/**
	 * Each helper measures distance along one axis only and checks only that axis's velocity.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	
	/**
	 * 向左滑动
	 */
	public boolean isFlingLeft(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A null start or end event means no fling. Example: start x 300, end x 150 and velocityX
		// -250 give distance 150 > 120 and speed 250 > 200, so the result is true; the sign of the
		// velocity is ignored.
		if (e1 == null || e2 == null)
			return false;
		return (e1.getX() - e2.getX()) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY;
	}

	/**
	 * 向右滑动
	 */
	public boolean isFlingRight(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (e1 == null || e2 == null)
			return false;
		return (e2.getX() - e1.getX()) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY;
	}

	/**
	 * 向上滑动
	 */
	public boolean isFlingUp(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (e1 == null || e2 == null)
			return false;
		return (e1.getY() - e2.getY()) > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY;
	}

	/**
	 * 向下滑动
	 */
	public boolean isFlingDown(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (e1 == null || e2 == null)
			return false;
		return (e2.getY() - e1.getY()) > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY;
	}

}
