/*
 * Invisible touch target that reports clicks for an ElfRect area, using a Frame's screen-to-logic
 * conversion, and draws nothing. It follows the same press rules as the drawn buttons, but queues
 * the listener call on the game's update handler instead of making it inside the touch callback.
 * It does not register itself for touch dispatch; that is left to its owner.
 */
package talroVel.extend;

import android.view.MotionEvent;

import talroVel.basic.Frame;
import talroVel.basic.IOnTouch;

import java.util.concurrent.atomic.AtomicBoolean;

public class ElfButtonMotion implements IOnTouch {

	private int mId;
	private ElfRect mElfRect;
	private Frame mPictureFrame;
	private AtomicBoolean mIsPressed = new AtomicBoolean();
	private ElfOnClickListener mElfOnClickListener = new ElfOnClickListener() {
		@Override
		public void onClick(int id) {

		}
	};
	private boolean mIsVisible = true;

	public ElfButtonMotion(Frame pictureFrame, ElfRect elfRect) {
		mPictureFrame = pictureFrame;
		mElfRect = elfRect;
	}

	public int getId() {
		return mId;
	}

	public void setId(int id) {
		mId = id;
	}

	public void setElfOnClickListener(ElfOnClickListener elfOnClickListener) {
		mElfOnClickListener = elfOnClickListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean isHandled = false;
		// Visibility only gates input; setVisible does not clear a press already recorded.
		if (mIsVisible) {
			float eventX = event.getX(), eventY = event.getY();
			if (!mIsPressed.get()) {
				if (mElfRect.isIn(mPictureFrame.screenToLogicX(eventX, eventY),
						mPictureFrame.screenToLogicY(eventX, eventY))) {
					isHandled = true;
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						mIsPressed.set(true);
					}
				}
			} else {
				if (mElfRect.isIn(mPictureFrame.screenToLogicX(eventX, eventY),
						mPictureFrame.screenToLogicY(eventX, eventY))) {
					isHandled = true;
					if (event.getAction() == MotionEvent.ACTION_UP) {
						mIsPressed.set(false);
						// The listener runs later from the update handler, and mId is read when it
						// runs, not when the touch happened.
						mPictureFrame.getBasicGame().checkInUpdateHandler(new Runnable() {

							@Override
							public void run() {
								mElfOnClickListener.onClick(mId);
							}
						});
					}
				} else {
					mIsPressed.set(false);
				}
			}
		}
		return isHandled;
	}

	/**
	 * do not use this to check on touch action. use 'onTouchEvent' instead.
	 */
	public boolean isPressed() {
		// Reports false whenever hidden, even if a press is still recorded.
		boolean isHandled = false;
		if (mIsVisible) {
			isHandled = mIsPressed.get();
		}
		return isHandled;
	}

	public void setVisible(boolean isVisible) {
		mIsVisible = isVisible;
	}

}
