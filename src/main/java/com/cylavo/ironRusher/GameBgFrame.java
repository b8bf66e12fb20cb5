/*
 * Builds the background layers for chapter types 1 to 5. Each type uses a different mix of
 * Background, BackgroundBack, BackgroundMiddle and BackgroundFront, placed at BACKGROUND_BELOW,
 * BACKGROUND or BACKGROUND_ABOVE. Any other type leaves the frame empty.
 */
package com.cylavo.ironRusher;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;

public class GameBgFrame extends Frame{
	private Game mGame;
	private int mType;
	public GameBgFrame(Game game, int type) {
		// The frame spans the full game area from the origin.
		super(game, ElfType.BACKGROUND, 0, 0, C.GAME_WH.x, C.GAME_WH.y);
		mGame = game;
		mType = type;
		if(mType == 1){
			super.add(new com.cylavo.ironRusher.Background(game, this, ElfType.BACKGROUND_BELOW, mType));
			super.add(new com.cylavo.ironRusher.BackgroundFront(mGame, this, ElfType.BACKGROUND_ABOVE, mType));
			super.add(new com.cylavo.ironRusher.BackgroundMiddle(mGame, this, ElfType.BACKGROUND, mType));
		}
		else if(mType == 2){
			// Type 2 has only two layers and no BACKGROUND_BELOW layer.
			super.add(new com.cylavo.ironRusher.BackgroundBack(mGame, this, ElfType.BACKGROUND, mType));
			super.add(new com.cylavo.ironRusher.BackgroundFront(mGame, this, ElfType.BACKGROUND_ABOVE, mType));
		}
		else if(mType == 3){
			// Types 3 and 5 build the same three layers; chapter 5's front layer comes from
			// GameBgFrameAbove, which Game adds above the game frame.
			super.add(new com.cylavo.ironRusher.Background(game, this, ElfType.BACKGROUND_BELOW, mType));
			super.add(new com.cylavo.ironRusher.BackgroundBack(mGame, this, ElfType.BACKGROUND, mType));
			super.add(new com.cylavo.ironRusher.BackgroundMiddle(mGame, this, ElfType.BACKGROUND_ABOVE, mType));
		}
		else if(mType == 4){
			super.add(new com.cylavo.ironRusher.BackgroundBack(mGame, this, ElfType.BACKGROUND_BELOW, mType));
			super.add(new com.cylavo.ironRusher.BackgroundMiddle(mGame, this, ElfType.BACKGROUND, mType));
			super.add(new com.cylavo.ironRusher.BackgroundFront(mGame, this, ElfType.BACKGROUND_ABOVE, mType));
		}
		else if(mType == 5){
			super.add(new com.cylavo.ironRusher.Background(game, this, ElfType.BACKGROUND_BELOW, mType));
			super.add(new com.cylavo.ironRusher.BackgroundBack(mGame, this, ElfType.BACKGROUND, mType));
			super.add(new com.cylavo.ironRusher.BackgroundMiddle(mGame, this, ElfType.BACKGROUND_ABOVE, mType));
		}
	}
	
}
