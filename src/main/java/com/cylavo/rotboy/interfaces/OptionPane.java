/*
 * Builds an options screen: a background, a sound toggle and a music toggle that each play a click
 * sound, and a sprite that switches between two control schemes. The control choice lives in the
 * activity's gameData.controlChoose, which SwitchControl reads when drawing and writes on touch.
 * Touch handling is queued through checkInUpdateHandler, so the change takes effect on the game's
 * update loop.
 */
package com.cylavo.rotboy.interfaces;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.norrodor.R;
import com.cylavo.ironRusher.C;
import com.cylavo.ironRusher.MainActivity;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.IOnTouch;
import talroVel.basic.Sprite;
import talroVel.extend.MusicImageView;
import talroVel.extend.SoundImageView;

import javax.microedition.khronos.opengles.GL10;

public class OptionPane extends BasicGame {

	private MainActivity mActivity;

	public OptionPane(MainActivity activity) {
		super(activity);
		mActivity = activity;

		addToBackground(new BackGround(this, getBackgroundFrame()));
		SoundImageView si = new SoundImageView(this, getBackgroundFrame(),
				ElfType.MEDIUM_SHOT, ElfType.BUTTON, 620, 612, 375, 305) {

			// Plays the click sound before the toggle's own click handling; the music toggle below
			// plays it afterwards.
			protected void doMoreOnClick() {
				mGame.getSoundManage().playSound(R.raw.click_button);
				super.doMoreOnClick();
			}
		};
		MusicImageView mv = new MusicImageView(this, getBackgroundFrame(),
				ElfType.MEDIUM_SHOT, ElfType.BUTTON, 622, 618, 135, 305) {

			protected void doMoreOnClick() {
				super.doMoreOnClick();
				mGame.getSoundManage().playSound(R.raw.click_button);
			}
		};

		addToBackground(si);
		addToBackground(mv);
		addToBackground(new SwitchControl(this, getBackgroundFrame()));
	}

	@Override
	protected void onBindGame() {
		// Sets the ad placement before the base class's binding logic runs.
		mActivity.setAdRight();
		super.onBindGame();
	}

	class BackGround extends Sprite {

		public BackGround(BasicGame game, Frame frame) {
			super(game, frame, ElfType.BACKGROUND);
		}

		public void draw(GL10 gl) {

			drawBitmapOnCentre(gl, 425, C.GAME_WH.x / 2, C.GAME_WH.y / 2);

			super.draw(gl);
		}
	}

	class SwitchControl extends Sprite implements IOnTouch {
		/**
		 * jump1 selects controlChoose 1 and jump2 selects 0; for example, (350, 100) falls in
		 * jump2 (x 315–435, y 60–180).
		 */
		private RectF jump1 = new RectF(65, 60, 195, 180);
		private RectF jump2 = new RectF(315, 60, 435, 180);

		public SwitchControl(BasicGame game, Frame frame) {
			super(game, frame, ElfType.MEDIUM_SHOT);
			mGame.checkInOnTouch(this, ElfType.AREA);
		}

		public void draw(GL10 gl) {
			// Only the values 1 and 0 draw the two option bitmaps at (135, 120) and (375, 120),
			// with the images swapped to show which one is selected; any other value draws
			// neither.
			if (mActivity.gameData.controlChoose == 1) {
				drawBitmapOnCentre(gl, 576, 135, 120);
				drawBitmapOnCentre(gl, 584, 375, 120);
			} else if (mActivity.gameData.controlChoose == 0) {
				drawBitmapOnCentre(gl, 564, 135, 120);
				drawBitmapOnCentre(gl, 579, 375, 120);
			}
			super.draw(gl);
		}

		@Override
		public boolean onTouchEvent(MotionEvent me) {
			// Copied before queuing because the Runnable reads the position after onTouchEvent
			// returns.
			final PointF checkPoint = new PointF(me.getX(), me.getY());
			switch (me.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mGame.checkInUpdateHandler(new Runnable() {

					@Override
					public void run() {

						if (jump1.contains(checkPoint.x, checkPoint.y)) {
							mGame.getSoundManage().playSound(R.raw.click_button);
							mActivity.gameData.controlChoose = 1;
						} else if (jump2.contains(checkPoint.x, checkPoint.y)) {
							mGame.getSoundManage().playSound(R.raw.click_button);
							mActivity.gameData.controlChoose = 0;
						}
						// Called on every ACTION_DOWN, including presses outside both areas, where
						// controlChoose is left unchanged.
						mActivity.doOnQuit();
					}
				});
				break;
			}
			return false;
		}

	}
}
