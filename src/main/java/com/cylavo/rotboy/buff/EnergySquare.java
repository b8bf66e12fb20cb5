/*
 * An energy pickup that moves across the view like `Buff` and restores stamina to the player
 * sprite on contact. `calc` steps a looping animation, moves and culls the sprite, then tests for
 * contact. Unlike `Buff`, the contact test runs regardless of fly mode. A hit plays a sound,
 * spawns a `DisRing` and adds `C.STAMINA_ENERGY` to `rb.stamina`, capped at the current stamina
 * type's maximum.
 */
package com.cylavo.rotboy.buff;

import com.norrodor.R;
import com.cylavo.ironRusher.C;
import com.cylavo.ironRusher.Game;
import com.cylavo.ironRusher.GameFrame;

import talroVel.basic.ElfType;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.ElfCounter;

public class EnergySquare extends CartoonSprite{
	private GameFrame mGameFrame;
	private Game mGame;
	private int[] pic = new int[]{185, 186, 190, 189, 188, 184, 191};
	/**
	 * The seven frames loop every 1500 ms in `RELOOP` mode.
	 */
	private ElfCounter counter1 = new ElfCounter(pic, 1500, -1,ElfCounter.Mode.RELOOP,ElfCounter.Inter.Linear);
	public EnergySquare(Game game, GameFrame frame) {
		super(game, frame, ElfType.MEDIUM_SHOT);
		setResidsCounter(counter1);
		mGameFrame = frame;
		mGame = game;
	}

	@Override
	public void calc(float pMsElapsed) {
		super.calc(pMsElapsed);
		counter1.count(pMsElapsed);
		translate(mGame.FrameSpeed*pMsElapsed/5000f, 0);
		if(getCentreX()<mGameFrame.getLogicCentreX()-C.GAME_WH.x/2-20f){
			setValid(false);
		}
		checkHit();
	}
	
	private void checkHit(){
		if(getCentreX()-mGameFrame.rb.getCentreX()<55&&getCentreX()-mGameFrame.rb.getCentreX()>-55&&
				getCentreY()-mGameFrame.rb.getCentreY()<56&&getCentreY()-mGameFrame.rb.getCentreY()>-56){
			DisRing dr = new DisRing(mGame, mGameFrame);
			dr.setCentre(getCentreX(), getCentreY());
    		mGameFrame.add(dr);
    		mGame.getSoundManage().playSound(R.raw.itembuff);
    		// The cap keeps stamina at most `C.STAMINA_TYPE[mStaminaT].x`. For example, with a
    		// maximum of 100, stamina 90 and energy 20, the result is 100 rather than 110.
    		if(mGameFrame.rb.stamina+C.STAMINA_ENERGY>=C.STAMINA_TYPE[mGameFrame.rb.mStaminaT].x){
				mGameFrame.rb.stamina = C.STAMINA_TYPE[mGameFrame.rb.mStaminaT].x;
			}else {
				mGameFrame.rb.stamina += C.STAMINA_ENERGY;
			}
			setValid(false);
		}
	}
}
