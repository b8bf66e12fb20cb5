/*
 * A collectible coin with two kinds: type 1 is worth 200 and type 2 is worth 100, each with its
 * own looping animation. `calc` culls the coin when it falls off the left of the view. While
 * `rb.MagnetMan` is positive, it draws the coin toward the player. It then checks for contact. On
 * contact the coin adds to `Game.GameCoin`, spawns a `DisRing` burst and invalidates itself.
 */
package com.cylavo.rotboy.buff;

import com.norrodor.R;
import com.cylavo.ironRusher.C;
import com.cylavo.ironRusher.Game;
import com.cylavo.ironRusher.GameFrame;

import talroVel.basic.ElfType;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.ElfCounter;

public class Coin extends CartoonSprite{
	private Game mGame;
	private GameFrame mGameFrame;
	private int[] pic1 = new int[]{514,530,538,528,519,533};
	private ElfCounter counter1 = new ElfCounter(pic1, 1000, -1);
	private int[] pic2 = new int[]{515,555,536,527,552,556};
	private ElfCounter counter2 = new ElfCounter(pic2, 1000, -1);
	private int mType=0;
	public Coin(Game game, GameFrame frame,int type) {
		super(game, frame, ElfType.MEDIUM_SHOT);
		mGame = game;
		mGameFrame = frame;
		
		// The animation starts at a random offset of 0–499 ms, so neighbouring coins do not flash
		// in step. A type other than 1 or 2 gets no animation counter and adds no coins.
		if(type==1){
			counter1.count((int)(Math.random()*500));
			setResidsCounter(counter1);
		}
		else if(type==2){
			counter2.count((int)(Math.random()*500));
			setResidsCounter(counter2);
			
		}
		mType = type;
	}
	
	/**
	 * 1 or 2: selects the animation and the coin value.
	 */
	public int getType(){
		return mType;
	}
	
	@Override
	public void calc(float pMsElapsed) {
		super.calc(pMsElapsed);
		
		if(getCentreX()<mGameFrame.getLogicCentreX()-C.GAME_WH.x/2-20f){
			setValid(false);
		}
		if(mGameFrame.rb.MagnetMan>0){
			float disX = getCentreX()-mGameFrame.rb.getCentreX();
			float disY = getCentreY()-mGameFrame.rb.getCentreY();
			float length = (float) Math.sqrt(disX*disX+disY*disY);
			// The move is along the unit vector toward `rb` at 1/8 unit per ms, whatever the
			// distance. For example, a 16 ms frame moves the coin 2 units closer.
			translate(-disX*pMsElapsed/length/8, -disY*pMsElapsed/length/8);
		}
		checkHit();
	}
	
	private void checkHit(){
		// The contact box is 40 units each way from `rb`'s centre, tighter than the 55×56 box used
		// for buffs.
		if(getCentreX()-mGameFrame.rb.getCentreX()<40&&getCentreX()-mGameFrame.rb.getCentreX()>-40&&
				getCentreY()-mGameFrame.rb.getCentreY()<40&&getCentreY()-mGameFrame.rb.getCentreY()>-40){
			mGame.getSoundManage().playSound(R.raw.eatcoin,0.8f);
			if(mType==1){
				mGame.GameCoin+=200;
			}
			else if(mType==2){
				mGame.GameCoin+=100;
			}
			DisRing dr = new DisRing(mGame, mGameFrame);
			dr.setCentre(getCentreX(), getCentreY());
    		mGameFrame.add(dr);
			setValid(false);
		}
	}
}
