/*
 * A pickup that slides across the play area and applies one timed effect when it overlaps the
 * player sprite `mGameFrame.rb`. The constructor chooses a picture child from the `BuffType`. Each
 * `calc` call moves the pickup and removes it once it leaves the view to the left. It tests for
 * contact only while `rb` is neither flying nor blocked. On contact, `checkHit` does several
 * things: it spawns a `DisRing` burst and plays a sound; it changes shared rates on `Game` and
 * counters on `rb`; it schedules `rb`'s matching reset runnable through `checkInUpdateHandler`; it
 * refreshes or creates the matching `BuffBar`; then it invalidates itself.
 */
package com.cylavo.rotboy.buff;

import android.graphics.PointF;

import com.norrodor.R;
import com.cylavo.ironRusher.C;
import com.cylavo.ironRusher.Game;
import com.cylavo.ironRusher.GameFrame;
import com.cylavo.ironRusher.State;

import talroVel.basic.ElfType;
import talroVel.extend.SpriteSet;
import talroVel.extend.count.ElfCounter;

public class Buff extends SpriteSet{
	private Game mGame;
	private GameFrame mGameFrame;
	private BuffType mBuffType;
	public Buff(Game game, GameFrame frame, BuffType buffType) {
		super(game, frame, ElfType.MEDIUM_SHOT);
		mGame = game;
		mGameFrame = frame;
		mBuffType = buffType;
		
		// Only the picture differs per type; the effect itself is applied later in `checkHit` from
		// `mBuffType`.
		switch(buffType){
		case SPEEDUPBUFF:
			this.addChild(new SpeedUpBuff(game,frame));
			break;
		case SLOWBUFF:
			this.addChild(new SlowBuff(game,frame));
			break;
		case MAGNETBUFF:
			this.addChild(new MagnetBuff(game,frame));
			break;
		case JUMPBUFF:
			this.addChild(new JumpBuff(game,frame));
			break;
		case HEAVYBUFF:
			this.addChild(new HeavyBuff(game,frame));
			break;
		case FLYBUFF:
			this.addChild(new FlyBuff(game,frame));
		default:
			break;
		}
	}
	@Override
	public void calc(float pMsElapsed) {
		// Contact is skipped during fly mode or while `rb` is blocked, so pickups pass through
		// untouched then.
		if(!mGameFrame.rb.FLY_MODE&&!mGameFrame.rb.blocked)checkHit();
		translate(mGame.FrameSpeed*pMsElapsed/5000f,0);
		// The pickup is culled once its centre is more than half the view width plus 20 units left
		// of the frame's logic centre.
		if(getCentreX()<mGameFrame.getLogicCentreX()-C.GAME_WH.x/2-20f){
			setValid(false);
		}
		super.calc(pMsElapsed);
	}
	
	private void checkHit(){
		// The hit test is an axis-aligned box: centres within 55 horizontally and 56 vertically.
		if(getCentreX()-mGameFrame.rb.getCentreX()<55&&getCentreX()-mGameFrame.rb.getCentreX()>-55&&
				getCentreY()-mGameFrame.rb.getCentreY()<56&&getCentreY()-mGameFrame.rb.getCentreY()>-56){
			DisRing dr = new DisRing(mGame, mGameFrame);
			dr.setCentre(getCentreX(), getCentreY());
    		mGameFrame.add(dr);
    		mGame.getSoundManage().playSound(R.raw.itembuff);
			switch(mBuffType){
			case SPEEDUPBUFF:
				Runnable speedUpSound = new Runnable(){
					@Override
					public void run() {
						mGame.getSoundManage().playSound(R.raw.speedup);
					}
		    	};
		    	mGame.checkInUpdateHandler(speedUpSound,200);//放特殊效果音乐
		    	
	    		// The run animations are only rescaled when no speed-up is active, so stacking
	    		// pickups never divides the periods twice. As an example, a `FrameSpeed` of 400.0
	    		// gives (400+200)/400 = 1.5, so each period shrinks to two thirds. `speedUpNum`
	    		// counts active pickups, and each pickup schedules its own reset after 5000 ms.
	    		if(mGameFrame.rb.speedUpNum==0){
	    			mGame.speedUp_Num =200;
	    			mGame.speedUpRate = (mGame.FrameSpeed+mGame.speedUp_Num)/mGame.FrameSpeed;
	    			ElfCounter ct = mGameFrame.rb.manCounter.getCounter(State.RUN);
	    	    	ElfCounter ct1 = mGameFrame.rb.manCounter.getCounter(State.RUNAFTERGOFLOOR);
	    	    	ct.setPeriod(ct.period()/mGame.speedUpRate);
					ct1.setPeriod(ct1.period()/mGame.speedUpRate);
					
	    		}
	    		mGameFrame.rb.speedUpNum++;
	    		mGame.checkInUpdateHandler(mGameFrame.rb.resetSpeedUp, 5000);
	    		boolean checkBuff4 = false;
				// If a bar of this type is still listed, its countdown restarts instead of adding
				// a second bar. A new `BuffBar` registers itself with `rb`, so its reference is
				// not kept.
				for(BuffBar temp:mGameFrame.rb.buffBarList){
					if(temp.mBuffType==BuffType.SPEEDUPBUFF){
						temp.resetCounter();
						checkBuff4 = true;
					}
				}
				if(!checkBuff4)new BuffBar(mGame,mGameFrame,5000 ,BuffType.SPEEDUPBUFF);
				break;
			case SLOWBUFF:
	    		if(mGameFrame.rb.speedDownNum==0){
	    			mGame.speedDown_Num =200;
	    			// For a `FrameSpeed` of 400.0 the rate is (400-200)/400 = 0.5, so the periods
	    			// double. At or below 200 the rate is kept at 1.0, which leaves the periods
	    			// unchanged and avoids a zero or negative divisor.
	    			if(mGame.FrameSpeed>mGame.speedDown_Num)
	    			mGame.speedDownRate = (mGame.FrameSpeed-mGame.speedDown_Num)/mGame.FrameSpeed;
	    			else {
						mGame.speedDownRate=1.0f;
					}
	    			ElfCounter ct = mGameFrame.rb.manCounter.getCounter(State.RUN);
	    	    	ElfCounter ct1 = mGameFrame.rb.manCounter.getCounter(State.RUNAFTERGOFLOOR);
	    	    	ct.setPeriod(ct.period()/mGame.speedDownRate);
					ct1.setPeriod(ct1.period()/mGame.speedDownRate);
	    		}
	    		mGameFrame.rb.speedDownNum++;
	    		mGame.checkInUpdateHandler(mGameFrame.rb.resetSpeedDown, 5000);
	    		boolean checkBuff3 = false;
				for(BuffBar temp:mGameFrame.rb.buffBarList){
					if(temp.mBuffType==BuffType.SLOWBUFF){
						temp.resetCounter();
						checkBuff3 = true;
					}
				}
				if(!checkBuff3)new BuffBar(mGame,mGameFrame,5000 ,BuffType.SLOWBUFF);
				break;
			case MAGNETBUFF:
	    		// `MagnetMan` stays positive while any magnet is active; `Coin` reads it to pull
	    		// coins toward `rb`. This buff lasts 10000 ms, twice the others.
	    		mGameFrame.rb.MagnetMan++;
	    		mGame.checkInUpdateHandler(mGameFrame.rb.resetMagnetMan, 10000);
	    		boolean checkBuff2 = false;
				for(BuffBar temp:mGameFrame.rb.buffBarList){
					if(temp.mBuffType==BuffType.MAGNETBUFF){
						temp.resetCounter();
						checkBuff2 = true;
					}
				}
				if(!checkBuff2)new BuffBar(mGame,mGameFrame,10000 ,BuffType.MAGNETBUFF);
				break;
			case JUMPBUFF:
				// The jump and gravity buffs set a fixed rate on `Game` and count pickups on `rb`,
				// whose scheduled runnables undo them.
				mGame.jumpSpeedRate = 1.2f;
	    		mGameFrame.rb.jumpNum++;
	    		mGame.checkInUpdateHandler(mGameFrame.rb.resetJump, 5000);
	    		boolean checkBuff = false;
				for(BuffBar temp:mGameFrame.rb.buffBarList){
					if(temp.mBuffType==BuffType.JUMPBUFF){
						temp.resetCounter();
						checkBuff = true;
					}
				}
				if(!checkBuff)new BuffBar(mGame,mGameFrame,5000 ,BuffType.JUMPBUFF);
				break;
			case HEAVYBUFF:
				mGame.gameGRate = 1.4f;
	    		mGameFrame.rb.gNum++;
	    		mGame.checkInUpdateHandler(mGameFrame.rb.resetG, 5000);
	    		boolean checkBuff1 = false;
				for(BuffBar temp:mGameFrame.rb.buffBarList){
					if(temp.mBuffType==BuffType.HEAVYBUFF){
						temp.resetCounter();
						checkBuff1 = true;
					}
				}
				if(!checkBuff1)new BuffBar(mGame,mGameFrame,5000 ,BuffType.HEAVYBUFF);
				break;
				
			case FLYBUFF:
				// Fly mode starts only once; a pickup taken while already flying is simply
				// consumed. Setting `FLY_MODE` also stops every other `Buff` from registering
				// contact.
				if(!mGameFrame.rb.FLY_MODE){
					//快飞行音乐
					Runnable fly_mode = new Runnable(){
						@Override
						public void run() {
							mGame.getSoundManage().playSound(R.raw.startflymode);
						}
			    	};
			    	mGame.checkInUpdateHandler(fly_mode,600);//放特殊效果音乐
			    	
			    	mGameFrame.rb.FLY_MODE = true;
			    	mGameFrame.rb.setState();
					if(mGameFrame.rb.RUSH)mGameFrame.rb.reSetRush();
					mGameFrame.rb.onFloor = false;
					// Three timed steps follow: `resetGamePauseR` at 1400 ms, `pha4` at 5000 ms
					// and `pha3` at 11000 ms. The fly bar's 11000 ms duration matches the last of
					// these.
					mGame.checkInUpdateHandler(mGameFrame.rb.pha4, 5000);
					mGame.checkInUpdateHandler(mGameFrame.rb.pha3, 11000);
					mGame.checkInUpdateHandler(mGameFrame.rb.resetGamePauseR, 1400);
					mGameFrame.rb.setFlyStrongMan(true);
					// The camera pans from the frame's logic centre to `rb` and zooms from 1.0 to
					// 1.5.
					mGameFrame.fly_frame_move_pha.reset(new PointF(mGameFrame.getLogicCentreX(),mGameFrame.getLogicCentreY()), new PointF(mGameFrame.rb.getCentreX(),mGameFrame.rb.getCentreY()), 1000, 1000);
					mGameFrame.fly_frame_zoom.reset(1.0f, 1.5f, 1000, 1000);
					mGame.speedFlyRate = 2.0f;
					mGameFrame.rb.setGamePause();
					mGameFrame.rb.manCounter.setState(State.FLYSTATE1);
					System.err.println("state  flystate1");
					
					boolean checkBuff5 = false;
					for(BuffBar temp:mGameFrame.rb.buffBarList){
						if(temp.mBuffType==BuffType.FLYBUFF){
							temp.resetCounter();
							checkBuff5 = true;
						}
					}
					if(!checkBuff5)new BuffBar(mGame,mGameFrame,11000 ,BuffType.FLYBUFF);
				}
				
				break;
			default:
				break;
			}
			// The pickup is consumed on any contact, whichever branch ran.
			setValid(false);
		}
	}
}
