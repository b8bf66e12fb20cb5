/*
 * Shows a help screen made of a full-screen background sprite and a touch sprite that watches two
 * regions. Touches become Runnables queued with checkInUpdateHandler, so fields change when the
 * game's update loop runs them, not inside onTouchEvent. A press in click_noshow flips the
 * helpPane setting and calls doOnQuit. A touch that is lifted inside play_button while pressPlay
 * is set opens a new Game.
 */
package com.cylavo.rotboy.interfaces;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.cylavo.ironRusher.C;
import com.cylavo.ironRusher.Game;
import com.cylavo.ironRusher.MainActivity;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.IOnTouch;
import talroVel.basic.Sprite;

import javax.microedition.khronos.opengles.GL10;

public class HelpPane extends BasicGame {
	private MainActivity mActivity;
	public HelpPane(MainActivity activity) {
		super(activity);
		mActivity = activity;

		addToBackground(new HelpBg(this, getBackgroundFrame()));
		addToBackground(new HelpButton(this, getBackgroundFrame()));
	}

	class HelpBg extends Sprite {

		public HelpBg(BasicGame game, Frame frame) {
			super(game, frame, ElfType.BACKGROUND);
		}

		public void draw(GL10 gl) {
			drawBitmapOnCentre(gl, 222, C.GAME_WH.x / 2, C.GAME_WH.y / 2);
		}
	}

	class HelpButton extends Sprite implements IOnTouch {
		/**
		 * Touch area that flips gameData.helpPane; for example, a press at (100, 100) falls inside
		 * x 65–195, y 60–180.
		 */
		private RectF click_noshow = new RectF(65, 60, 195, 180);
		private RectF play_button = new RectF(315, 60, 435, 180);
		/**
		 * True while the latest down or move point is inside play_button; draw uses it to pick the
		 * pressed bitmap, and ACTION_UP uses it to allow the launch.
		 */
		private boolean pressPlay = false;

		public HelpButton(BasicGame game, Frame frame) {
			super(game, frame, ElfType.MEDIUM_SHOT);
			mGame.checkInOnTouch(this, ElfType.AREA);
		}

		public void draw(GL10 gl) {
			if (pressPlay) {
				drawBitmapOnCentre(gl, 627, 720, 40);
			} else {
				drawBitmapOnCentre(gl, 621, 720, 40);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent me) {
			// Coordinates are copied now because the Runnable runs later, after onTouchEvent has
			// returned, and must not read the event then.
			final PointF checkPoint = new PointF(me.getX(), me.getY());
			switch (me.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mGame.checkInUpdateHandler(new Runnable() {

					@Override
					public void run() {

						if (click_noshow.contains(checkPoint.x, checkPoint.y)) {
							// Toggles between 0 and 1; any value other than 0 becomes 0.
							if (mActivity.gameData.helpPane == 0) {
								mActivity.gameData.helpPane = 1;
							} else {
								mActivity.gameData.helpPane = 0;
							}
							// Runs right after the toggle, and only when the press hit
							// click_noshow.
							mActivity.doOnQuit();
						}
						if (play_button
								.contains(checkPoint.x, checkPoint.y)) {
							pressPlay = true;
						} else {
							pressPlay = false;
						}

					}
				});
				break;
			case MotionEvent.ACTION_UP:
				mGame.checkInUpdateHandler(new Runnable() {

					@Override
					public void run() {
						// Needs both the release point inside play_button and pressPlay set by the
						// latest down or move; pressPlay is cleared on either branch.
						if (play_button
								.contains(checkPoint.x, checkPoint.y) && pressPlay) {
							mGame.goToGame(new Game(mActivity,3));
							pressPlay = false;

						} else {
							pressPlay = false;
						}
					}
				});
				break;
			case MotionEvent.ACTION_MOVE:
				mGame.checkInUpdateHandler(new Runnable() {

					@Override
					public void run() {
						// Dragging off the button clears pressPlay, so releasing elsewhere cancels
						// the launch.
						if (play_button
								.contains(checkPoint.x, checkPoint.y)) {
							pressPlay = true;
						} else {
							pressPlay = false;
						}
					}
				});
				break;
			}
			return false;
		}
	}
}
