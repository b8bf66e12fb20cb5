package com.cylavo.rotboy.interfaces;

import com.cylavo.ironRusher.C;
import com.cylavo.ironRusher.MainActivity;
import com.cylavo.ironRusher.T;

import talroVel.basic.BasicGame;
import talroVel.basic.Debug;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.IOrdinal;
import talroVel.basic.Sprite;
import talroVel.opengl.TextureRegionManager;

import javax.microedition.khronos.opengles.GL10;

public class LoadingInterface extends BasicGame {
	private String[] pic = T.__textures__;
	private MainActivity mActivity;

	public LoadingInterface(MainActivity activity) {
		super(activity);
		Debug.p("initial  load!!!");
		mActivity = activity;
		addToBackground(new LoadingSprite(this, getBackgroundFrame(),
				ElfType.MEDIUM_SHOT));
		getSoundManage().setPlayerVolume(0);
	}

	@Override
	public void onBindGame() {
		mActivity.setAdInvisible();
	}

	class LoadingSprite extends Sprite {
		int loadedNum = 0;
		int drawNum = 0;

		public LoadingSprite(BasicGame game, Frame frame, IOrdinal ordinal) {
			super(game, frame, ordinal);
			setCentre(C.GAME_WH.x / 2, C.GAME_WH.y / 2);
		}

		public void draw(GL10 gl) {
			drawNum++;
			Debug.p("Loading face!!!");
			drawBitmapOnCentre(gl, 165);
			// drawNum % 3 cycles through three bitmaps, one per draw call.
			if (drawNum % 3 == 0) {
				drawBitmapOnCentre(gl, 164, 720, 40);
			} else if (drawNum % 3 == 1) {
				drawBitmapOnCentre(gl, 163, 720, 40);
			} else if (drawNum % 3 == 2) {
				drawBitmapOnCentre(gl, 162, 720, 40);
			}
			// load one texture per frame, then restore volume and finish
			if (drawNum > 1)

			{
				// Loading starts on the second draw, when drawNum reaches 2. If pic is empty, that draw
				// restores the volume and finishes at once.
				if (loadedNum < pic.length) {
					TextureRegionManager.loadTexture(pic[loadedNum]);
					loadedNum++;
				} else {
					getSoundManage().setPlayerVolume(1);
					mGame.finish();
				}
			}

		}

	}
}
