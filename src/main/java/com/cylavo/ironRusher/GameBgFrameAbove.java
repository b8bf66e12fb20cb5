/*
 * Holds a BackgroundFront layer in a MEDIUM_SHOT_ABOVE frame for type 5 only; any other type
 * leaves it empty.
 */
package com.cylavo.ironRusher;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;

public class GameBgFrameAbove extends Frame{
	private Game mGame;
	private int mType;
	public GameBgFrameAbove(Game game, int type) {
		super(game, ElfType.MEDIUM_SHOT_ABOVE, 0, 0, C.GAME_WH.x, C.GAME_WH.y);
		mGame = game;
		mType = type;
		if(mType == 5){
			super.add(new com.cylavo.ironRusher.BackgroundFront(mGame, this, ElfType.BACKGROUND_ABOVE, mType));
		}	
	}
	
}
