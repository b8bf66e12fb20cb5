/*
 * Drives the player's runner sprite: touch input, jump and flight physics, dash moves, stamina,
 * landing effects and the failure sequence. Touch events never change state directly; they queue
 * runnables through mGame.checkInUpdateHandler, and those runnables recheck the guards before they
 * change the jump counters, speeds and state. calc runs every frame: it settles stamina, moves the
 * sprite sideways and vertically, advances the animation counters and positions the dust effects
 * and buff bars. Timed runnables undo temporary multipliers on mGame and arm flight after a double
 * jump. The jump state lives in checkJump, flyPra, fly and pha2Trigger, shared by onTouchEvent,
 * calc, setManOnFloor and setState.
 */
package com.cylavo.ironRusher;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.cylavo.rotboy.buff.BuffBar;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.IOnTouch;
import talroVel.extend.CartoonSprite;
import talroVel.extend.SpriteSet;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.ElfOrderedCounters;
import talroVel.extend.count.ICounter;
import talroVel.extend.count.ParabolaCounter;

import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the current animation frame and takes touches. It registers itself with the game so it
 * receives onTouchEvent until checkOut removes it.
 */
public class RotBoy extends SpriteSet implements IOnTouch {

	private Game mGame;
	private GameFrame mGameFrame;
	private int start = 1;
	/**
	 * True from the start of a dash until the sprite has drifted back to its anchor x; calc then
	 * clears it.
	 */
	public boolean RUSH = false;
	/**
	 * Set while the dash speed is still positive. While it is set, calc freezes vertical motion
	 * and the queued touch runnables refuse jumps and dashes.
	 */
	public boolean StrongMan = false; 
	private boolean FlyStrongMan = false; 
	public boolean blocked = false;
	/**
	 * Position where the last dash began; recorded when the dash starts and not read in this
	 * class.
	 */
	public PointF rushStartPoint  = new PointF(0,0);
	public ManCounters manCounter = new ManCounters(ManType.Super);
	/**
	 * These counters track how many stacked effects of each kind are active. Each reset runnable
	 * removes one, and only at zero does it restore the rate, so overlapping effects do not end
	 * one another early.
	 */
	public int jumpNum = 0;
	public int gNum = 0;
	public int speedUpNum = 0; 
	public int speedDownNum = 0; 
	public int MagnetMan = 0;
	/**
	 * Current stamina, kept between 0 and C.STAMINA_TYPE[mStaminaT].x by calc.
	 */
	public float stamina;
	public int mStaminaT;
	/**
	 * Number of active flight holds; thrust is applied only while this is above 0, and it is
	 * zeroed when stamina runs out or touch is checked out.
	 */
	public int fly;
	/**
	 * Pending flight requests from extra taps after a double jump; calc converts one into fly once
	 * pha2Trigger is armed.
	 */
	public int flyPra;
	/**
	 * Armed by pha2 350 ms after a double jump and cleared on landing or dash start; both starting
	 * flight and keeping thrust need it.
	 */
	private boolean pha2Trigger; 
	public boolean leaveFloor;
	/**
	 * staminaBack and staminaConsume are pending amounts, not rates: calc nets them against each
	 * other, then applies the remainder gradually.
	 */
	public float staminaBack;
	public float staminaConsume ;
	public boolean onFloor;
	/**
	 * Elapsed time of the current frame, reused by the physics below so every step uses the same
	 * interval.
	 */
	float frameLastMs;
	/**
	 * Vertical speed in units per second, positive upward (gravity subtracts from it). forSpeedY
	 * holds the previous frame's value so calc can move by the average of the two.
	 */
	public float speedY;
	public float speedX;
	/**
	 * Dash speed of the previous frame, averaged with speedX for the same reason as forSpeedY.
	 */
	private float forSpeedX;
	public float forSpeed;
	private float forSpeedY;
	/**
	 * 0 puts jumping on the right half of the screen and dashing on the left; 1 swaps the halves.
	 */
	private int controlType;
	private Runnable pha2;
	public Runnable pha3;
	public Runnable pha4;
	public Runnable pha5;
	/**
	 * While this counter is not dead, calc overrides the sprite's y with its value every frame.
	 */
	public ElfCounter fly_move_pha = new ElfCounter(0,0,0,0);
	public boolean FLY_MODE = false;
	public boolean FLY_END = false;
	/**
	 * True between a jump-side touch-down runnable and the matching touch-up; flight can only
	 * start while it is true.
	 */
	private boolean checkTouch = false;
	public Runnable resetJump;
	public Runnable resetG;
	public Runnable resetGamePauseR;
	public Runnable resetSpeedDown;
	public Runnable resetSpeedUp;
	public Runnable gameOver;
	public Runnable resetMagnetMan; 
	public LinkedList<BuffBar> buffBarList=new LinkedList<BuffBar>();
	/**
	 * These flags are false while an achievement (info slots 20, 21, 22) is not yet earned. The
	 * first matching action sets the slot to 1 and announces it once.
	 */
	private boolean checkJumpAchieve = true;
	private boolean checkJump2Achieve  = true;
	private boolean checkFlyAchieve  = true;
	
	
	/**
	 * Starts the sprite at INIT_POSITION with full stamina for the chosen stamina type and reads
	 * the saved control layout. It then builds the timed runnables that other code schedules.
	 */
	public RotBoy(Game con,GameFrame pf,int staminaT){
		super(con,pf,ElfType.FOREGROUND);
		mGame = con;
		mGameFrame = pf;
		stamina = C.STAMINA_TYPE[staminaT].x;
		mStaminaT = staminaT;
		fly=0;  
		flyPra = 0; 
		mGame.checkInOnTouch(this,ElfType.AREA);
		setCentre(C.INIT_POSITION.x,C.INIT_POSITION.y);
		pha2Trigger = false;
		leaveFloor = false;
		controlType = con.mActivity.gameData.controlChoose;
		
		// Scheduled 350 ms after a double jump. Flight can start only once this arms pha2Trigger,
		// and it is never armed during StrongMan or FLY_MODE. After a failed game it does nothing
		// at all.
		pha2 = new Runnable(){
			public void run(){
				if( !mGame.gameFail){
					if(!StrongMan && !FLY_MODE)
                        pha2Trigger=true;
                    leaveFloor = false;
				}
			}
		};
		// pha3, pha4 and pha5 are public so code elsewhere can schedule them. pha5 keeps
		// FlyStrongMan on if the sprite is still in fly mode.
		pha3 = new Runnable(){
			public void run(){
                FLY_END = true;
			}
		};
		// Restarts the fly zoom counter going from 1.5 to 1 over its 500 ms arguments.
		pha4 = new Runnable(){
			public void run(){
				mGameFrame.fly_frame_zoom.reset(1.5f, 1f, 500f, 500f);
			}
		};
		pha5 = new Runnable(){
			public void run(){
				if(!FLY_MODE)
				FlyStrongMan = false;
			}
		};
		
		// Returns the jump multiplier to 1 only when the last stacked jump effect expires.
		resetJump = new Runnable(){
			public void run(){
				if (jumpNum > 0)    jumpNum--;
				if (jumpNum == 0)   mGame.jumpSpeedRate = 1f;
			}
		};
		
		resetG = new Runnable(){
			public void run(){
				if (gNum > 0)    gNum--;
				if (gNum == 0)   mGame.gameGRate = 1f;
			}
		};
		
		// Wrapped in a Runnable so resetGamePause can be queued with a delay.
		resetGamePauseR = new Runnable(){
			public void run(){
				resetGamePause();
			}
		};
		
		// When the last slow-down expires, the run animation periods are multiplied by
		// speedDownRate, and the rate is then reset to 1. Any later call at zero therefore scales
		// by 1 and changes nothing.
		resetSpeedDown = new Runnable(){
			public void run(){
				if (speedDownNum > 0)    speedDownNum--;
				if (speedDownNum == 0)
					{
					   ElfCounter ct = mGameFrame.rb.manCounter.getCounter(State.RUN);
					   ElfCounter ct1 = mGameFrame.rb.manCounter.getCounter(State.RUNAFTERGOFLOOR);
					   ct.setPeriod(ct.period()*mGame.speedDownRate);
					   ct1.setPeriod(ct1.period()*mGame.speedDownRate);
				       mGame.speedDown_Num = 0;
	                   mGame.speedDownRate = 1; 
					}
			}
		};
		
		// Same pattern as resetSpeedDown, scaling the periods by speedUpRate once the last
		// speed-up expires.
		resetSpeedUp = new Runnable(){
			public void run(){
				if (speedUpNum > 0)    speedUpNum--;
				if (speedUpNum == 0)
					{
					   ElfCounter ct = mGameFrame.rb.manCounter.getCounter(State.RUN);
					   ElfCounter ct1 = mGameFrame.rb.manCounter.getCounter(State.RUNAFTERGOFLOOR);
					   ct.setPeriod(ct.period()*mGame.speedUpRate);
					   ct1.setPeriod(ct1.period()*mGame.speedUpRate);
                       mGame.speedUp_Num = 0;
                       mGame.speedUpRate = 1; 
					}
			}
		};
		/////游戏结束
		gameOver = new Runnable(){
			// Adds the game-over screen; calc schedules this 1000 ms after the failure shake.
			public void run(){
				mGame.add(new GameOver(mGame));
			}
		};
		/////Magnet man
		resetMagnetMan = new Runnable(){
			// Only counts down; the magnet effect is presumably checked against MagnetMan > 0
			// outside this class.
			public void run(){
				if (MagnetMan > 0)    MagnetMan--;
			}
		};
		
		// A single run-dust sprite is created once and re-added by calc whenever it has left the
		// frame list.
		rd = new RunDust(mGame, mGameFrame);
		
		// After 1764 ms, sets the base speeds from C.SPEED.x plus 20 per level stored in info slot
		// 64. Then each chapter adds its own bonus (chapter 3 +30, 2 +60, 1 +90, 4 +120, 5 +150).
		// FrameSpeed is copied before the bonus, so it excludes it.
		mGame.checkInUpdateHandler(new Runnable() {
		    public void run() {
		        mGame.xSpeed = C.SPEED.x + 20*mGame.mActivity.gameData.gameInfo.get(64);
		        mGame.FrameSpeed = mGame.xSpeed;
		        mGame.gameG = C.Y_G.x;
		        float percent;
		        if(mGame.Chapter == 3){
			        // The run animation periods are divided by the speed ratio so the legs keep
			        // pace. For example, with C.SPEED.x 300, level 0 and chapter 1, xSpeed becomes
			        // 390, percent 1.3, and a 130 ms period becomes 100 ms.
			        percent = (mGame.xSpeed + 30.0f )/ C.SPEED.x;
			        mGame.xSpeed = (mGame.xSpeed + 30.0f );
			        ElfCounter ct = manCounter.getCounter(State.RUN);
		            ElfCounter ct1 = manCounter.getCounter(State.RUNAFTERGOFLOOR);
		            ct.setPeriod(ct.period()/percent);
		            ct1.setPeriod(ct1.period()/percent);
		        }else if(mGame.Chapter == 2){
			        percent = (mGame.xSpeed + 60.0f )/ C.SPEED.x;
			        mGame.xSpeed = (mGame.xSpeed + 60.0f );
			        ElfCounter ct = manCounter.getCounter(State.RUN);
		            ElfCounter ct1 = manCounter.getCounter(State.RUNAFTERGOFLOOR);
		            ct.setPeriod(ct.period()/percent);
		            ct1.setPeriod(ct1.period()/percent);
		        }else if(mGame.Chapter == 1){
			        percent = (mGame.xSpeed + 90.0f )/ C.SPEED.x;
			        mGame.xSpeed = (mGame.xSpeed + 90.0f );
			        ElfCounter ct = manCounter.getCounter(State.RUN);
		            ElfCounter ct1 = manCounter.getCounter(State.RUNAFTERGOFLOOR);
		            ct.setPeriod(ct.period()/percent);
		            ct1.setPeriod(ct1.period()/percent);
		        }else if(mGame.Chapter == 4){
			        percent = (mGame.xSpeed + 120.0f )/ C.SPEED.x;
			        mGame.xSpeed = (mGame.xSpeed + 120.0f );
			        ElfCounter ct = manCounter.getCounter(State.RUN);
		            ElfCounter ct1 = manCounter.getCounter(State.RUNAFTERGOFLOOR);
		            ct.setPeriod(ct.period()/percent);
		            ct1.setPeriod(ct1.period()/percent);
		        }else if(mGame.Chapter == 5){
			        percent = (mGame.xSpeed + 150.0f )/ C.SPEED.x;
			        mGame.xSpeed = (mGame.xSpeed + 150.0f );
			        ElfCounter ct = manCounter.getCounter(State.RUN);
		            ElfCounter ct1 = manCounter.getCounter(State.RUNAFTERGOFLOOR);
		            ct.setPeriod(ct.period()/percent);
		            ct1.setPeriod(ct1.period()/percent);
		        }
		    }
		},1764);
		
		// A stored 0 means not yet earned, so the check stays active for this run.
		if(mGame.mActivity.gameData.gameInfo.get(20) == 0 ){
			checkJumpAchieve = false;
		}
		if(mGame.mActivity.gameData.gameInfo.get(21) == 0 ){
			checkJump2Achieve = false;
		}
		if(mGame.mActivity.gameData.gameInfo.get(22) == 0 ){
			checkFlyAchieve = false;
		}
	}
	
	public float getRightX(){
		return getCentreX()+C.ROBOT_SIZE.x/2;
	}
	public float getLeftX(){
		return getCentreX()-C.ROBOT_SIZE.x/2;
	}
	/**
	 * The y axis points up here, so the bottom edge is the centre minus half the height.
	 */
	public float getBottomY()
	{
		return getCentreY()-C.ROBOT_SIZE.y/2;
	}
	
	public boolean getStrongMan(){
		return StrongMan;
	}
	
	public void setStrongMan(boolean set){
		StrongMan = set;
	}
	
	public boolean getFlyStrongMan(){
		return FlyStrongMan;
	}
	
	public void setFlyStrongMan(boolean set){
		FlyStrongMan = set;
	}
	
	/**
	 * Pairs with resetGamePause: the current speed is saved in forSpeed. A second call before the
	 * reset would save 0 and lose the speed.
	 */
	public void setGamePause(){
		forSpeed = mGame.xSpeed;    
		mGame.xSpeed = 0;
	}
	public void resetGamePause(){
		mGame.xSpeed = forSpeed;
	}
	
	/**
	 * Called on landing. Flight states ignore landing entirely. Otherwise the landing picks a roll
	 * or a plain landing, spawns dust and clears the vertical speeds and the jump counters.
	 */
	public void setManOnFloor()
	{
		
		if (manCounter.getState() == State.FLYSTATE1 || manCounter.getState() == State.FLYSTATE2 || manCounter.getState() == State.FLYSTATE3)
		{
			
		}
		
		else
		{
			
			// A fall whose current animation has run past frame 7 (per isOver) becomes a roll;
			// dashes and appear states keep their own animation.
			if (manCounter.getState() != State.RUSH1 && manCounter.getCounter().isOver(7) && manCounter.getState() != State.APPEAR && manCounter.getState() != State.APPEAR1)
			{
	            manCounter.setState(State.ROLLONFLOOR);
	            mGame.getSoundManage().playSound(R.raw.roll);
			}
			else if (manCounter.getState() != State.RUSH1 && manCounter.getState() != State.APPEAR && manCounter.getState() != State.APPEAR1)
			{
	            manCounter.setState(State.GETONFLOOR);
	            mGame.getSoundManage().playSound(R.raw.land1);
			}
		    // The appear animations keep their state but still get the landing sound.
		    if ( manCounter.getState() == State.APPEAR || manCounter.getState() == State.APPEAR1)
		    {
		    	mGame.getSoundManage().playSound(R.raw.land1);
		    } 
		    // The dust is placed 10 units above the sprite's bottom edge.
		    DownDust dd = new DownDust(mGame,mGameFrame);
		    dd.setCentre(getCentreX(), getCentreY()-C.ROBOT_SIZE.y/2+10f);
		    mGameFrame.add(dd);
		    // Resetting checkJump to 0 and disarming pha2Trigger lets the next touch start a fresh
		    // first jump.
		    leaveFloor = false;
		    speedY = 0;
		    forSpeedY = 0;
		    checkJump = 0;
		    pha2Trigger = false;
		}
	}
	
	/**
	 * Zeroes flight and stops touch delivery; used when the game fails.
	 */
	public void checkOut()
	{
		fly = 0;
		mGame.checkOutOnTouch(this);
	}
	private int flybuffTicks = 0;
	/**
	 * Per-frame update. It runs in this order: stamina, failure check, horizontal scroll,
	 * counters, vertical physics, stamina-out check, vertical move or frame scroll, dash or anchor
	 * handling, dust, scripted fly move and buff bar layout. The parent calc runs last.
	 */
	public void calc(float pMsElapsed){
		    // In FLYSTATE3 a tick fires every 500 ms of accumulated time. The turbo sound plays on
		    // ticks where ticks % 3 is 0 or 1: ticks 1 and 3 play, tick 2 is silent, so two of
		    // every three.
		    if(manCounter.getState() == State.FLYSTATE3 ){
		    	flybuffTime += pMsElapsed;
		    	if(flybuffTime > flybuffTimeInterval){
		    		flybuffTimeInterval +=500f;
		    		flybuffTicks++;
		    		if(flybuffTicks %3 == 0 || flybuffTicks%3 == 1)
		    			mGame.getSoundManage().playSound(R.raw.turbo);
		    	}
		    }
            // Nets pending gain against pending loss first. For example, back 30 and consume 10
            // leaves back 20 and consume 0, so only one of them is applied below.
            if(staminaBack > staminaConsume){    
            	staminaBack -= staminaConsume;  
                staminaConsume = 0;
            	}else{  
            		staminaConsume -= staminaBack; 
                	staminaBack = 0;
                	}
            if(staminaBack>0){   
            	// A pending amount is applied at 1 unit per 25 ms, that is 40 per second (about
            	// 0.64 in a 16 ms frame). Hitting the cap or zero drops the remainder.
            	staminaBack-=pMsElapsed/25;  
                stamina+=pMsElapsed/25;
                if(stamina>=C.STAMINA_TYPE[ mStaminaT].x)  {  
                	stamina=C.STAMINA_TYPE[mStaminaT].x;  
                	staminaBack = 0; 
                	}
                if(staminaBack<0)  
                	staminaBack=0;
                	}
            if(staminaConsume>0){  
            	staminaConsume-=pMsElapsed/25;  
                stamina-=pMsElapsed/25;
                if(stamina<=0)  {  
                	stamina=0;  
                	staminaConsume = 0; 
                	}
                if(staminaConsume<0)  
                	staminaConsume=0;
                	}
        /////**** judge fail*****/////
            if(blocked && !mGame.gameFail){
                // The first frame with blocked set marks the game failed; zeroing speedBlockRate
                // sends the code below into the failure branch from now on.
                mGame.speedBlockRate = 0;
                mGame.gameFail = true;
                mGame.getSoundManage().playSound(R.raw.deadvoice1);
            }

		// While alive the sprite moves right at FrameSpeed units per second.
		if(mGame.speedBlockRate!=0){
			translate((mGame.FrameSpeed)*pMsElapsed/1000, 0);
		}else{
		    // frameShake makes the shake, BLOCK1 state, touch checkout and game-over scheduling
		    // happen once. After that the sprite keeps drifting back and falling 150 units per
		    // second.
		    if(!frameShake){
		    	frameShake = true;
		        mGameFrame.shakeFunction();
		        manCounter.setState(State.BLOCK1);
		        checkOut();
		        mGame.checkInUpdateHandler(gameOver, 1000);
		    }
		    translate(-mGame.FrameSpeed*pMsElapsed/1000, -150f*pMsElapsed/1000);    // fall Down
		}
		
	    // The counters advance after the horizontal move and before the physics, so state changes
	    // made below take effect on the next frame.
	    frameLastMs = pMsElapsed;
	    manCounter.count(pMsElapsed);    
	    fly_move_pha.count(pMsElapsed);
	    
	    // On the floor with no pending flight, stamina recovers at stamina_run_recover per second
	    // and is clamped at the type's maximum.
	    if(onFloor && flyPra<=0){
	    	if(showRobotFallingState!=4){
                showRobotFallingState=4;
            }
            if(stamina+mGame.stamina_run_recover*frameLastMs/1000<C.STAMINA_TYPE[mStaminaT].x){   
	            stamina+=mGame.stamina_run_recover*frameLastMs/1000;
	            }else{
	            stamina=C.STAMINA_TYPE[mStaminaT].x;
	        }
	    }else{
	    	// Fly mode and StrongMan hold the sprite at its current height by zeroing both speed
	    	// samples.
	    	if(FLY_MODE)     
	        {
	            if(showRobotFallingState!=3){
                    showRobotFallingState=3;
                }
                forSpeedY=0;
                speedY=0;
	        }
	        else if(StrongMan)     
	        {
	            if(showRobotFallingState!=2){
                    showRobotFallingState=2;
                }
                forSpeedY=0;
                speedY=0;
	        }
	        else
	        {
                // Airborne physics run when off the floor, or while a flight hold, a pending
                // double jump, or a pending flight request during live play keeps it active.
                if((!onFloor)||fly>0||jumpPra2||(flyPra>0 && mGame.speedBlockRate!=0)){
                	if(showRobotFallingState!=1){
                        showRobotFallingState=1;
                    }
                    // Powered flight. Downward speed is quartered each frame, upward thrust of
                    // C.JUMP.y per second is added, and stamina drains at STAMINA_FLY_CONSUME per
                    // second.
                    if(fly>0 && pha2Trigger && (!onFloor)){
            	
            	// A falling sprite's downward speed is quartered each frame before thrust is
            	// added. For example, -400 becomes -100, so engaging flight stops a fall within a
            	// few frames.
            	if (speedY < 0)
            		speedY = speedY/4;
            	
            	flyTime += pMsElapsed;
		    	// flyTimeInterval advances in 500 ms steps behind the total flyTime, so the turbo
		    	// sound repeats every 500 ms of thrust.
		    	if(flyTime > flyTimeInterval){
		    		flyTimeInterval +=500f;
	    			mGame.getSoundManage().playSound(R.raw.turbo);
		    	}
                forSpeedY=speedY;
                speedY+=C.JUMP.y*frameLastMs/1000;
                stamina-=C.STAMINA_FLY_CONSUME*frameLastMs/1000;
                    }else{
                        if (!onFloor){
                            // The first frame after a double jump only spawns its dust and
                            // schedules pha2; flight cannot start until 350 ms later, when pha2
                            // arms pha2Trigger.
                            if(jumpPra2){
                                   jumpPra2=false;
                                   Jump2Dust JD = new Jump2Dust(mGame,mGameFrame);
                                   JD.setCentre(getCentreX()-C.ROBOT_SIZE.x/2+40f,getCentreY()-C.ROBOT_SIZE.y/2+10f);
             	                   mGameFrame.add(JD);
             	                   mGame.checkInUpdateHandler(pha2, 350);
                            }
                            else if(flyPra>0 && pha2Trigger){
                                   flyPra=0;
                                   if(stamina>=C.STAMINA_MIN && checkTouch ){
                                       fly++;
                                       manCounter.setState(State.FLY);
                                       System.err.println("state fly");
                           		        if(!checkFlyAchieve){
                            			   checkFlyAchieve = true;
                            			   mGame.mActivity.gameData.gameInfo.set(22,1);
                            			   mGame.mGameInfoFrame.addAchievement(22);
                            			   mGame.mActivity.doOnQuit();
                            		    }
                                   }
                            }
                            forSpeedY=speedY;
                            // Gravity is gameG scaled by gameGRate, applied per second; the
                            // previous speed is saved first for the averaging below.
                            speedY-=frameLastMs*mGame.gameG*mGame.gameGRate/1000;
                        }
                    }
                }
	        }
	    }
	    
	    // Empty stamina ends all flight holds and moves active flight animations to FLY3.
	    if(stamina<=0){
	        fly=0; 
	        if(manCounter.getState()==State.FLY2||manCounter.getState()==State.FLY){
	                manCounter.setState(State.FLY3);
        	}
	    }
	    
	    // The distance uses the average of the previous and current speed over the frame (the
	    // /2000 is /2 and ms to seconds). For example, 100 and 80 over 16 ms give 1.44.
	    mGame.robotMoveDis=(forSpeedY+speedY)*frameLastMs/2000;
	    // Outside the band between the frame bottom plus C.ROBOT_REGION.y and plus
	    // C.ROBOT_REGION.x, and still moving outward, the sprite is not moved; frameMoveBoo is set
	    // instead. Inside the band it moves itself only while alive.
	    if((getCentreY()>mGameFrame.getLogicCentreY()-C.GAME_WH.y/2+C.ROBOT_REGION.x && mGame.robotMoveDis>0)
	    		||(getCentreY()<mGameFrame.getLogicCentreY()-C.GAME_WH.y/2+C.ROBOT_REGION.y && mGame.robotMoveDis<0)){
	        mGame.frameMoveBoo=true;
        }else if(mGame.speedBlockRate!=0){
	        mGame.frameMoveBoo=false;
	        translate( 0, mGame.robotMoveDis);
	    }
	    
	    
	    // During a dash the speed drops by C.Y_G.y per second and StrongMan stays on. At zero,
	    // frameBackRate 2 and, if grounded, RUN take over, and the next branch waits for the
	    // return to the anchor.
	    if(RUSH && !blocked){   //rush
	    	if( speedX>0){
	             if(speedX>0){
	            	 forSpeedX = speedX;
                     // With speedX 1000, C.Y_G.y 2000 and 16 ms, speedX becomes 968 and the move
                     // below is (1000+968)*16/2000, about 15.7.
                     speedX-=frameLastMs*C.Y_G.y/1000;
                     StrongMan = true;
	             }
	             if(speedX<=0){
	                  StrongMan = false;
	            	  speedX = 0;
	            	  forSpeedX = speedX;
	                  mGame.frameBackRate=2.0f;
	                  if(onFloor) manCounter.setState(State.RUN);
                 }
	            }
	            else{// fall back
	            	// The anchor x is the frame's logical offset plus INIT_POSITION.x. Once the
	            	// sprite is back at or left of it, the dash ends and the sprite snaps exactly
	            	// onto it.
	            	if(getCentreX()<=mGameFrame.getLogicCentreX()-mGameFrame.getFrameCentreX()+C.INIT_POSITION.x){
	            		RUSH = false;
                        speedX=0;forSpeedX = 0;
                        mGame.frameBackRate=1.0f;
                        setCentre(mGameFrame.getLogicCentreX()-mGameFrame.getFrameCentreX()+C.INIT_POSITION.x, getCentreY()); // HERO back init position    
	            	}
	              }
	              translate( (forSpeedX+speedX) *frameLastMs/2000, 0);     // rush
	    }
	    else if(FLY_MODE && !blocked)//fly mode
	    {
	    	// About one frame in ten in FLYSTATE3 spawns a star as a child sprite.
	    	if(Math.random()>0.9f && manCounter.getState() == State.FLYSTATE3) {
	    		addChild(new FlyStarScatter(mGame,mGameFrame));
	    	}
	    }
	    else if(getCentreX()>mGameFrame.getLogicCentreX()-mGameFrame.getFrameCentreX()+C.INIT_POSITION.x && !blocked){
	    	 mGame.frameBackRate=2.0f;
         }else if(!blocked){
        	 mGame.frameBackRate=1.0f;
	         setCentre(mGameFrame.getLogicCentreX()-mGameFrame.getFrameCentreX()+C.INIT_POSITION.x, getCentreY()); 
         }
	    
	    
	    //add rundust
        if((manCounter.getState()==State.RUN||manCounter.getState()==State.RUNAFTERGOFLOOR)
                	&& manCounter.getCounter().rate()>=0.3f){
            // The single rd sprite is restarted only after it has left the frame, so at most one
            // run dust shows at a time.
            if(!rd.isInFrameList()){
                rd.setValid(true);
                rd.reset();
	            rd.setCentre(getCentreX()-C.ROBOT_SIZE.x/2+40f,getCentreY()-C.ROBOT_SIZE.y/2+10f);
                mGameFrame.add(rd);
            }
        }
	    
	    // Scripted flight movement overrides any vertical result computed above.
	    if(!fly_move_pha.isDead()){
        	setCentre(getCentreX(), fly_move_pha.value());
        }
	    // Buff bars are stacked 8 units apart, starting at (60, 50), in list order.
	    int i=0;
	    for(BuffBar temp:mGameFrame.rb.buffBarList){
	    	temp.setCentre(60, 50+8*i);
            i++;
	    }
	    // The parent update runs after this sprite's own update (likely moving children such as
	    // RushLight and FlyStarScatter).
	    super.calc(pMsElapsed);
	}
	
	
	/**
	 * Cancels a dash at once. The doubled drift-back rate is cleared only if the dash set it.
	 */
	public void reSetRush(){
		 if(RUSH){
        	 RUSH = false;
         }
         speedX = 0;
         forSpeedX = speedX;
         StrongMan = false;
         if(mGame.frameBackRate==2.0f){
        	 mGame.frameBackRate=1.0f;
         }
	}
	        
	/**
	 * Draws the current counter frame at the centre, then the children on top.
	 */
	public void draw(GL10 gl){
	    drawBitmapOnCentre(gl, manCounter.getCounter().resid());
	    super.draw(gl);
	}
	        
	/**
	 * Touches are ignored in fly mode, after a block and during the appear animations. The return
	 * value is always false.
	 */
	public boolean onTouchEvent(MotionEvent event){
	    if(!FLY_MODE && !blocked && manCounter.getState() != State.APPEAR && manCounter.getState() != State.APPEAR1 )
	    {
	    	switch (event.getAction()) {
		    case MotionEvent.ACTION_POINTER_DOWN:
		    case MotionEvent.ACTION_DOWN:
		    case MotionEvent.ACTION_POINTER_2_DOWN:
		    case MotionEvent.ACTION_POINTER_3_DOWN:
		    	    
				// controlType picks which half of the screen jumps; the other half dashes. The
				// work is queued for the update thread, and the runnable rechecks every guard when
				// it runs.
				if((event.getX(event.getActionIndex())>C.GAME_WH.x/2 && controlType==0 )||
		    			(event.getX(event.getActionIndex())<C.GAME_WH.x/2 && controlType==1 ) && !StrongMan){
					                	mGame.checkInUpdateHandler(new Runnable() {
					                        public void run() {
					                        	if(!FLY_MODE && !blocked && manCounter.getState() != State.APPEAR && manCounter.getState() != State.APPEAR1 && !StrongMan){
					                        		////touch
					                                if (start == 0){
					                                	// start begins at 1, so touch-downs fall through to
					                                	// the jump branches below.
					                                	mGame.fakeResume();
					                                	start ++;
					                                } 
					                                else if (start != 0 && checkJump == 0 && onFloor)
					                                {
					                                	// First jump from the ground at full jump speed. For
					                                	// example, jumpSpeed 600 with rate 1 gives 600,
					                                	// while an active jump effect also switches the
					                                	// sound.
					                                	checkJump = 1;
					                                    speedY = mGame.jumpSpeed * mGame.jumpSpeedRate;
					                                    manCounter.setState(State.JUMP1);
					                                    leaveFloor = true;
					                                    if (jumpNum > 0)     
					                                    	mGame.getSoundManage().playSound(R.raw.jumphigher);
					                                    else
					                                    	mGame.getSoundManage().playSound(R.raw.jump);
					                                    if(!checkJumpAchieve){
					                                    	checkJumpAchieve = true;
					                                    	mGame.mActivity.gameData.gameInfo.set(20,1);
					                                    	mGame.mGameInfoFrame.addAchievement(20);
					                            			mGame.mActivity.doOnQuit();
					                                    }
					                                    System.err.println( "Jump 1!!"); 
					                                    System.err.println("state jump1");
					                                
					                                }
					                                else if(start != 0 && checkJump == 0 && !onFloor){
					                                	checkJump = 2;
					                                    jumpPra2=true;
					                                    leaveFloor = true;
					                                    mGame.getSoundManage().playSound(R.raw.secondjump);
					                                    manCounter.setState(State.JUMP2);
					                                    System.err.println( "Jump 2!!");
					                                    System.err.println("state  jump2"); 
					                                    // The second jump uses 4/5 of the first jump's
					                                    // speed, and each double jump with stamina left
					                                    // queues one flight request.
					                                    speedY = mGame.jumpSpeed * mGame.jumpSpeedRate * 4/5;
					                                    if(!checkJump2Achieve){
					                                    	checkJump2Achieve = true;
					                                    	mGame.mActivity.gameData.gameInfo.set(21,1);
					                                    	mGame.mGameInfoFrame.addAchievement(21);
					                            			mGame.mActivity.doOnQuit();
					                                    }
					                                    if (stamina > 0)
					                                    	flyPra += 1;
					                                }
					                                else if(start != 0 && checkJump == 1)
					                                {
					                                	// The normal second jump from checkJump 1 does the
					                                	// same as the ledge case.
					                                	checkJump = 2;
					                                    jumpPra2=true;
					                                    leaveFloor = true;
					                                    manCounter.setState(State.JUMP2);
					                                    mGame.getSoundManage().playSound(R.raw.secondjump);
					                                    System.err.println( "Jump 2!!"); 
					                                    speedY = mGame.jumpSpeed*mGame.jumpSpeedRate * 4/5;
					                                    System.err.println("in touch checkJump:" + checkJump);
					                                    System.err.println("state  jump2"); 
					                                    if (stamina > 0)
					                                    	flyPra += 1;
					                                    if(!checkJump2Achieve){
					                                    	checkJump2Achieve = true;
					                                    	mGame.mActivity.gameData.gameInfo.set(21,1);
					                                    	mGame.mGameInfoFrame.addAchievement(21);
					                            			mGame.mActivity.doOnQuit();
					                                    }
					                                }
					                                else if(checkJump == 2)
					                                {
					                                	// Further taps after the double jump only queue
					                                	// flight requests while stamina remains.
					                                	if (stamina > 0)
					                                		flyPra += 1;
					                                }
					                                	
					                                // Marks the finger as down so calc may turn a queued
					                                // request into flight.
					                                checkTouch = true;
					                                	
					        		               }
					                        	}
					                    });
				                                    
				                    }   //controlChoose switch
				else  // rush
				{
                	mGame.checkInUpdateHandler(new Runnable() {
                        public void run() {
                        	// A dash needs at least C.STAMINA_MIN stamina and charges
                        	// C.STAMINA_RUSH through staminaConsume, which calc drains gradually.
                        	if(!FLY_MODE && !blocked && manCounter.getState() != State.APPEAR && manCounter.getState() != State.APPEAR1 && !StrongMan && !RUSH && (stamina >= C.STAMINA_MIN))
                            {
                            	staminaConsume+= C.STAMINA_RUSH;
	                            // setState runs before RUSH is set, so a dash during a double jump
	                            // restores one jump and disarms flight.
	                            setState();
                                RUSH = true;
                                manCounter.setState(State.ACTION_READY1);
                                if (Math.random() > 0.5)     mGame.getSoundManage().playSound(R.raw.rush1);
                                else    mGame.getSoundManage().playSound(R.raw.rush2);
                                mGame.getSoundManage().playSound(R.raw.fightingvoice);
                                manCounter.setState(State.RUSH1);
                                // The dash starts at rush_speed; calc decelerates it and keeps
                                // StrongMan on until it reaches 0.
                                speedX = mGame.rush_speed;
                                rushStartPoint.x = getCentreX();
                                rushStartPoint.y = getCentreY();
                                //light touch
                                addChild(new RushLight(mGame,mGameFrame));
                                
                           			
                            }
	                        }
	                        							
	                 });
				}
		    	break;
                       
		    case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_UP:	   
			case MotionEvent.ACTION_POINTER_2_UP:
			case MotionEvent.ACTION_POINTER_3_UP:
				// Releasing on the jump side ends one flight hold and puts flight animations into
				// FLY3.
				if((event.getX(event.getActionIndex())>C.GAME_WH.x/2 && controlType==0 )||
		    			(event.getX(event.getActionIndex())<C.GAME_WH.x/2 && controlType==1 ) && !StrongMan){
					       
				mGame.checkInUpdateHandler(new Runnable() {
                    public void run() {
                    	if(!FLY_MODE && !blocked && manCounter.getState() != State.APPEAR && manCounter.getState() != State.APPEAR1 && !StrongMan){
                    		// setJump lowers fly and flyPra only after a double jump (checkJump
                    		// above 1).
                    		setJump();
                    		if (manCounter.getState() == State.FLY2 || manCounter.getState() == State.FLY)
                    		{
                    			manCounter.setState(State.FLY3);
                            }
                    		System.err.println("up up up touch!");
                    		// Clearing checkTouch stops a pending request from turning into flight
                    		// after release.
                    		checkTouch = false;
                        }
                    }
                });
				}  
				break;
		    }
	    }
		return false;
	}
        
		 
		        
	/**
	 * Called when a dash starts. After a double jump it drops checkJump back to 1, so one more
	 * jump is allowed, and it removes one flight hold and one request.
	 */
	public void setState(){
		if(checkJump == 2){
        checkJump = 1;
        pha2Trigger = false;
        if(flyPra>0)    flyPra--;
        if(fly>0)    fly--;
        }
	}
	public void setJump(){
		if(checkJump>1){
	        if(fly>0)    fly--;
	        if(flyPra>0)    flyPra--;
		}
	}
	/**
	 * Star sprite for fly mode: a parabolic path, a fixed image and an ordered two-step alpha
	 * counter.
	 */
	class FlyStarScatter extends CartoonSprite{
		private Game mGame;
		private int[] pic_star = new int[]{509};
		private ElfCounter counter2_star = new ElfCounter(pic_star,700,700);
		private ParabolaCounter counter1_star ;
		private ElfCounter counter3_11 = new ElfCounter(1,1,500,500);
		private ElfCounter counter3_22 = new ElfCounter(1,0,200,200);
		private ElfOrderedCounters counter33_o = new ElfOrderedCounters(new ICounter[]{counter3_11,counter3_22});
		 public FlyStarScatter(Game con,Frame pf){
		        super(con, pf, ElfType.MEDIUM_SHOT_BELOW);
		        mGame = con;
		        // The random angle sets the two start arguments: the first ranges from -90 to -60
		        // because the sine is taken as an absolute value, and the second from -10 to 50.
		        double angle = Math.random()*Math.PI*2;
		        counter1_star =  new ParabolaCounter (-(float)(Math.abs(30*Math.sin(angle))) -60 , (float)(20+30*Math.cos(angle)), -1000f, 0f, -100f,0f, 1000f);
		        setCoordinateCounter(counter1_star);
		        setResidsCounter(counter2_star);
		        setAlphaCounter(counter33_o);
		    }
	}
	
	/**
	 * Landing dust with ordered scale and alpha counters; setManOnFloor creates a new one each
	 * landing.
	 */
	class DownDust extends CartoonSprite{

	    private int[] pic_inside = new int[]{511};
	    private ElfCounter counter1_inside = new ElfCounter(0,1f,100,100);
	    private ElfCounter counter1_inside1 = new ElfCounter(1,1f,100,100);
	    private ElfOrderedCounters counter1_insideO = new ElfOrderedCounters(new ICounter[]{counter1_inside,counter1_inside1});
	    private ElfCounter counter2_inside = new ElfCounter(pic_inside,200,200);
	    private ElfCounter counter3_inside = new ElfCounter(0.8f,0.8f,100,100);
	    private ElfCounter counter3_inside_2 = new ElfCounter(0.8f,0f,100,100);
	    private ElfOrderedCounters counterO = new ElfOrderedCounters(new ICounter[]{counter3_inside,counter3_inside_2});

	    public DownDust(BasicGame con,Frame pf){
	        super(con, pf, ElfType.MEDIUM_SHOT_ABOVE);
	        setResidsCounter(counter2_inside);
	        setScaleCounter(counter1_insideO);
	        setAlphaCounter(counterO);
	    }
	}
	
	/**
	 * Shared by the constructor and calc.
	 */
	RunDust rd;
	/**
	 * Run dust: a three-image sequence followed by a held last image while its alpha fades, reused
	 * through reset.
	 */
	class RunDust extends CartoonSprite{

	    private int[] pic_inside = new int[]{508,524,542};
	    private ElfCounter counterPic_1= new ElfCounter(pic_inside,133,133);
	    private ElfCounter counterPic_2 = new ElfCounter(new int[]{542},200,200);
	    private ElfOrderedCounters counterPic_o = new ElfOrderedCounters(new ICounter[]{counterPic_1,counterPic_2});
	    private ElfCounter counter3_inside = new ElfCounter(1f,1f,133,133);
	    private ElfCounter counter3_inside_2 = new ElfCounter(1f,0f,200,200);
	    private ElfOrderedCounters counterO = new ElfOrderedCounters(new ICounter[]{counter3_inside,counter3_inside_2});

	    public RunDust(BasicGame con,Frame pf){
	        super(con, pf, ElfType.MEDIUM_SHOT_ABOVE);
	        setResidsCounter(counterPic_o);
	        setAlphaCounter(counterO);
	    }
	}
	/**
	 * Set by a double-jump touch and consumed by calc on the next airborne frame to spawn
	 * Jump2Dust and schedule pha2.
	 */
	private boolean jumpPra2 = false;
	/**
	 * Dust puff spawned once per double jump, built like DownDust with a different image.
	 */
	class Jump2Dust extends CartoonSprite{

	    private int[] pic_inside = new int[]{535};
	    private ElfCounter counter1_inside = new ElfCounter(0,1f,100,100);
	    private ElfCounter counter1_inside1 = new ElfCounter(1,1f,100,100);
	    private ElfOrderedCounters counter1_insideO = new ElfOrderedCounters(new ICounter[]{counter1_inside,counter1_inside1});
	    private ElfCounter counter2_inside = new ElfCounter(pic_inside,200,200);
	    private ElfCounter counter3_inside = new ElfCounter(0.8f,0.8f,100,100);
	    private ElfCounter counter3_inside_2 = new ElfCounter(0.8f,0f,100,100);
	    private ElfOrderedCounters counterO = new ElfOrderedCounters(new ICounter[]{counter3_inside,counter3_inside_2});

	    public Jump2Dust(BasicGame con,Frame pf){
	        super(con, pf, ElfType.MEDIUM_SHOT_ABOVE);
	        setResidsCounter(counter2_inside);
	        setScaleCounter(counter1_insideO);
	        setAlphaCounter(counterO);
	    }
	}
	/**
	 * Guards the one-time failure sequence in calc.
	 */
	boolean frameShake = false;
	private int showRobotFallingState=0;    // 0-normal, 1-in air, 2-strong man, 3-fly mode, 4-on floor
	/**
	 * Accumulated thrust time and the next 500 ms mark for the flight sound.
	 */
	private float flyTime=0;
	private float flyTimeInterval = 0;
	/**
	 * Same pair for the FLYSTATE3 sound ticks.
	 */
	private float flybuffTime=0;
	private float flybuffTimeInterval = 0;
	/**
	 * 0 on the ground, 1 after the first jump, 2 after a double jump; setManOnFloor resets it and
	 * setState lowers 2 to 1.
	 */
	public int checkJump = 0;
	
}
