/*
 * Runs one obstacle of three kinds in the runner game: it loops a size animation, keeps a matching
 * half-height in length, and tests it against the robot's hit box every frame. calc advances the
 * timer, recomputes length from whichever animation step is current, then runs checkRush, removes
 * the block once it leaves the screen on the left, and raises a one-time alert as it nears. A
 * plain robot is marked blocked on contact; a robot in either strong state smashes the block
 * instead. The smash spawns a ring and a fragment burst, shakes the frame, refunds stamina and
 * counts the break. draw adds tutorial hints in chapter 3.
 */
package com.cylavo.ironRusher;

import android.graphics.RectF;

import com.cylavo.rotboy.buff.DisRing;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.extend.CartoonSprite;
import talroVel.extend.SpriteSet;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.ElfOrderedCounters;
import talroVel.extend.count.ICounter;
import talroVel.extend.count.ParabolaCounter;

import javax.microedition.khronos.opengles.GL10;

/**
 * The block's state is shared with GameFrame and its robot rb, whose blocked, staminaBack and
 * blockNum fields are changed from here.
 */
public class Block extends CartoonSprite{
	private Game mGame;
	private GameFrame mGameFrame;
	/**
	 * Each kind pairs a five-frame sequence with the same frames reversed, so the animation can
	 * play forward and then back.
	 */
	private int[] pic={562,611,586,565,570};  //圆柱
	private int[] pic_1={570,565,586,611,562};
	/**
	 * Per kind, four steps run in order: hold the first frame, play forward, hold the last frame,
	 * play back; the 1000f hold for kind 2 and 700f for kind 3 differ from kind 1's 800f.
	 */
	private ElfCounter counter1 = new ElfCounter( pic, 400f, 400f );  
	private ElfCounter counter1_1 = new ElfCounter( new int[]{562}, 800f, 800f ); 
	private ElfCounter counter1_2 = new ElfCounter( new int[]{570}, 400f, 400f );
	private ElfCounter counter1_3 = new ElfCounter( pic_1, 400f, 400f );
	/**
	 * calc compares current() against these exact counter instances to decide which length formula
	 * applies, so adding or reordering a step here needs a matching branch there.
	 */
	private ElfOrderedCounters counter1_o = new ElfOrderedCounters( -1, 
			new ICounter[]{ counter1_1, counter1,counter1_2,counter1_3 } );
	private int[] pic1={573,577,578,585,610};  //柱子
	private int[] pic1_1={610,585,578,577,573};
	private ElfCounter counter2 = new ElfCounter( pic1, 400f, 400f );  
	private ElfCounter counter2_1 = new ElfCounter( new int[]{573}, 1000f, 1000f ); 
	private ElfCounter counter2_2 = new ElfCounter( new int[]{610}, 400f, 400f );
	private ElfCounter counter2_3 = new ElfCounter( pic1_1, 400f, 400f );
	private ElfOrderedCounters counter2_o = new ElfOrderedCounters( -1,
			new ICounter[]{ counter2_1, counter2, counter2_2, counter2_3 } );
	private int[] pic2={606,596,591,607,594};  //方块
	private int[] pic2_1={594,607,591,596,606};
	private ElfCounter counter3 = new ElfCounter( pic2, 400f, 400f );  
	private ElfCounter counter3_1 = new ElfCounter( new int[]{606}, 700f, 700f ); 
	private ElfCounter counter3_2 = new ElfCounter( new int[]{594}, 400f, 400f );
	private ElfCounter counter3_3 = new ElfCounter( pic2_1, 400f, 400f );
	private ElfOrderedCounters counter3_o = new ElfOrderedCounters( -1,
			new ICounter[]{ counter3_1, counter3, counter3_2, counter3_3 } );
	/**
	 * Sum of every pMsElapsed passed to calc; draw uses it only to alternate hint images.
	 */
	private float totalTime = 0;
	private int mType;
	/**
	 * Half the block's vertical extent for collision, so the hit box is 2 × length tall; set per
	 * kind in the constructor and updated each frame in calc.
	 */
	private int length;
	
	/**
	 * A short-lived sprite drawn over the block when it first comes close, with its own frame,
	 * scale and alpha counters.
	 */
	class Alert extends CartoonSprite{
		private int[] pic_alert = { 561 };
		private ElfCounter counter1 = new ElfCounter( pic_alert, 400f, 400f );  
		private ElfCounter counter2 = new ElfCounter( 1.5f, 0, 700f, 700f );
		private ElfCounter counter3 = new ElfCounter( 0.6f, 0.4f, 400f, 400f );
		
		public Alert( BasicGame game, Frame frame ){
			super( game, frame, ElfType.MEDIUM_SHOT_ABOVE);
			this.setResidsCounter(counter1);
			this.setScaleCounter(counter2);
			this.setAlphaCounter(counter3);
		}
	}
	/**
	 * Set once the alert has been created, so each block raises at most one alert.
	 */
	boolean checkBoo = false;
	/**
	 * One debris piece; Fragment2 to Fragment4 repeat this setup with other frame lists, and the
	 * alpha runs through two counters in order.
	 */
	class Fragment1 extends CartoonSprite{
		private ParabolaCounter counter1_star;
		private int[] pic_star = { 566,601,587,590,605 };
		private ElfCounter counter22_star = new ElfCounter( pic_star, 500f,
				1000f );
		private ElfCounter counter3_11 = new ElfCounter( 0.7f,0.5f, 
				700f, 700f);
		private ElfCounter counter3_22 = new ElfCounter( 0.5f,0.0f, 
				300f, 300f );
		private ElfOrderedCounters counter33_o = new ElfOrderedCounters( new ICounter[]{
			counter3_11,counter3_22
		});
		public Fragment1( BasicGame game, Frame frame ){
			super( game, frame, ElfType.MEDIUM_SHOT);
			// A random angle per piece; the first two parabola arguments are 10 times its sine and
			// cosine and the next two 160 times, so pieces fly out in scattered directions. For
			// angle 0 they are 0, 10, 0 and 160.
			double angle = Math.random()*Math.PI*2;
			counter1_star = new ParabolaCounter( 
					(float) ( 10 * Math.sin(angle) ),
					(float) ( 10 * Math.cos(angle) ),
					(float) ( 160 * Math.sin(angle) ),
					(float) ( 160 * Math.cos(angle) ),
					-100, 0, 1400f );
			setCoordinateCounter(counter1_star);
			setResidsCounter(counter22_star );
			setAlphaCounter(counter33_o);
		}
	}
	
	class Fragment2 extends CartoonSprite{
		private ParabolaCounter counter1_star;
		private int[] pic_star = {582,609,589,593,567,572};
		private ElfCounter counter22_star = new ElfCounter( pic_star, 500f,
				1000f );
		private ElfCounter counter3_11 = new ElfCounter( 0.7f,0.5f, 
				700f, 700f);
		private ElfCounter counter3_22 = new ElfCounter( 0.5f,0.0f, 
				300f, 300f );
		private ElfOrderedCounters counter33_o = new ElfOrderedCounters( new ICounter[]{
			counter3_11,counter3_22
		});
		private float mX;
		private float mY;
		public Fragment2( BasicGame game, Frame frame ){
			super( game, frame, ElfType.MEDIUM_SHOT);
			double angle = Math.random()*Math.PI*2;
			counter1_star = new ParabolaCounter( 
					(float) ( 10 * Math.sin(angle) ),
					(float) ( 10 * Math.cos(angle) ),
					(float) ( 160 * Math.sin(angle) ),
					(float) ( 160 * Math.cos(angle) ),
					-100, 0, 1400f );
			setCoordinateCounter(counter1_star);
			setResidsCounter(counter22_star );
			setAlphaCounter(counter33_o);
		}
	}
	
	class Fragment3 extends CartoonSprite{
		private ParabolaCounter counter1_star;
		private int[] pic_star = {588,580,608,600,603};
		private ElfCounter counter22_star = new ElfCounter( pic_star, 500f,
				1000f );
		private ElfCounter counter3_11 = new ElfCounter( 0.7f,0.5f, 
				700f, 700f);
		private ElfCounter counter3_22 = new ElfCounter( 0.5f,0.0f, 
				300f, 300f );
		private ElfOrderedCounters counter33_o = new ElfOrderedCounters( new ICounter[]{
			counter3_11,counter3_22
		});
		private float mX;
		private float mY;
		public Fragment3( BasicGame game, Frame frame ){
			super( game, frame, ElfType.MEDIUM_SHOT);
			double angle = Math.random()*Math.PI*2;
			counter1_star = new ParabolaCounter( 
					(float) ( 10 * Math.sin(angle) ),
					(float) ( 10 * Math.cos(angle) ),
					(float) ( 160 * Math.sin(angle) ),
					(float) ( 160 * Math.cos(angle) ),
					-100, 0, 1400f );
			setCoordinateCounter(counter1_star);
			setResidsCounter(counter22_star );
			setAlphaCounter(counter33_o);
		}
	}
	
	class Fragment4 extends CartoonSprite{
		private ParabolaCounter counter1_star;
		private int[] pic_star = {581,598, 574, 571,569,604 }; 
		private ElfCounter counter22_star = new ElfCounter( pic_star, 500f,
				1000f );
		private ElfCounter counter3_11 = new ElfCounter( 0.7f,0.5f, 
				700f, 700f);
		private ElfCounter counter3_22 = new ElfCounter( 0.5f,0.0f, 
				300f, 300f );
		private ElfOrderedCounters counter33_o = new ElfOrderedCounters( new ICounter[]{
			counter3_11,counter3_22
		});
		private float mX;
		private float mY;
		public Fragment4( BasicGame game, Frame frame ){
			super( game, frame, ElfType.MEDIUM_SHOT);
			double angle = Math.random()*Math.PI*2;
			counter1_star = new ParabolaCounter( 
					(float) ( 10 * Math.sin(angle) ),
					(float) ( 10 * Math.cos(angle) ),
					(float) ( 160 * Math.sin(angle) ),
					(float) ( 160 * Math.cos(angle) ),
					-100, 0, 1400f );
			setCoordinateCounter(counter1_star);
			setResidsCounter(counter22_star );
			setAlphaCounter(counter33_o);
		}
	}
	
	/**
	 * Six pieces always, plus a seventh half the time, which is then equally likely to be either
	 * kind, so each extra kind has a 1 in 4 chance.
	 */
	class FragmentSet1 extends SpriteSet{
		public FragmentSet1( BasicGame game, Frame frame ){
			super( game, frame, ElfType.MEDIUM_SHOT);
			addChild( new Fragment1( game, frame ) );
			addChild( new Fragment1( game, frame ) );
			addChild( new Fragment1( game, frame ) );
			addChild( new Fragment4( game, frame ) );
			addChild( new Fragment4( game, frame ) );
			addChild( new Fragment4( game, frame ) );
			if( Math.random()>0.5 ){
				if( Math.random()>0.5 ){
					addChild( new Fragment1( game, frame ) );
				}else{
					addChild( new Fragment4( game, frame ) );
				}
			}
		}
	}
	
	class FragmentSet2 extends SpriteSet{
		public FragmentSet2( BasicGame game, Frame frame ){
			super( game, frame, ElfType.MEDIUM_SHOT);
			addChild( new Fragment1( game, frame ) );
			addChild( new Fragment1( game, frame ) );
			addChild( new Fragment1( game, frame ) );
			addChild( new Fragment2( game, frame ) );
			addChild( new Fragment2( game, frame ) );
			addChild( new Fragment2( game, frame ) );
			if( Math.random()>0.5 ){
				if( Math.random()>0.5 ){
					addChild( new Fragment1( game, frame ) );
				}else{
					addChild( new Fragment2( game, frame ) );
				}
			}
		}
	}
	
	/**
	 * Uses three piece kinds two each, but the optional seventh piece is only ever Fragment1 or
	 * Fragment3.
	 */
	class FragmentSet3 extends SpriteSet{
		public FragmentSet3( BasicGame game, Frame frame ){
			super( game, frame, ElfType.MEDIUM_SHOT);
			addChild( new Fragment1( game, frame ) );
			addChild( new Fragment2( game, frame ) );
			addChild( new Fragment3( game, frame ) );
			addChild( new Fragment1( game, frame ) );
			addChild( new Fragment2( game, frame ) );
			addChild( new Fragment3( game, frame ) );
			if( Math.random()>0.5 ){
				if( Math.random()>0.5 ){
					addChild( new Fragment1( game, frame ) );
				}else{
					addChild( new Fragment3( game, frame ) );
				}
			}
		}
	}
	
	/**
	 * type selects the animation and starting half-height; a type other than 1, 2 or 3 sets no
	 * frame counter and leaves length at 0, and calc then never changes it.
	 */
	public Block( Game game, GameFrame frame, int type ){
		super( game, frame, ElfType.MEDIUM_SHOT );
		mGame = game;
		mGameFrame = frame;
		mType = type;
		if( type == 1 ){
			this.setResidsCounter( counter1_o );
			length = 52;
		}else if( type == 2 ){
			this.setResidsCounter( counter2_o );
			length = 40;
		}else if( type == 3 ){
			this.setResidsCounter( counter3_o );
			length = 40;
		}
		// Counts every Block ever built on this frame, whatever its type; draw reads it to stop
		// the chapter 3 hints once more than three blocks exist.
		mGameFrame.blockNum++;
	}
	
	@Override
	public void draw( GL10 gl ){
		// The hint is drawn after the block itself, at the frame's logic centre rather than at the
		// block.
		super.draw(gl);
		//chapter三的教程提示
		if( mGame.Chapter == 3 
				&& mGameFrame.blockNum <= 3 ){
			// Far zone: the block is 175 up to 500 units ahead of the robot's centre; a block
			// exactly 175 ahead falls here, not in the near zone below.
			if( this.getCentreX() < (mGameFrame.rb.getCentreX()+500)&& this.getCentreX() >= (mGameFrame.rb.getCentreX()+175) ){
				// Alternates two images by time: totalTime 1370 gives 1370 % 300 = 170, above 150,
				// so the first image; 1200 gives 0, so the second.
				if( totalTime%300 > 150 ){
					this.drawBitmapOnCentre(gl, 470, mGameFrame.getLogicCentreX(), mGameFrame.getLogicCentreY() );
				}else{
					this.drawBitmapOnCentre(gl, 464, mGameFrame.getLogicCentreX(), mGameFrame.getLogicCentreY() );
				}
			}else if( this.getCentreX() > (mGameFrame.rb.getCentreX()) && this.getCentreX()<(mGameFrame.rb.getCentreX()+175) ){
				// Same alternation for the near zone, which starts strictly past the robot's
				// centre, so a block level with or behind the robot shows no hint.
				if( totalTime%300 > 150 ){
					this.drawBitmapOnCentre(gl, 468, mGameFrame.getLogicCentreX(), mGameFrame.getLogicCentreY() );
				}else{
					this.drawBitmapOnCentre(gl, 456, mGameFrame.getLogicCentreX(), mGameFrame.getLogicCentreY() );
				}
			}
		}
	}
	
	/**
	 * Order matters: length is recomputed before checkRush so the collision uses this frame's
	 * size, and super.calc runs last.
	 */
	@Override
	public void calc (float pMsElapsed){
		totalTime += pMsElapsed;
		ElfCounter temp;
		if( mType == 1 ){
			temp = (ElfCounter)this.counter1_o.current();
			if( temp == counter1 ){
				// Growing step: length rises from 52 toward 58 with the counter's rate; at rate
				// 0.5 it is 52 + (int)3.0 = 55, and the int cast truncates, so rate 0.99 gives 57,
				// not 58.
				length = ( (52 + (int)(temp.rate()*6)) ) ;
			}else if( temp == counter1_1 ){
				length = 52;
			}else if( temp == counter1_2 ){
				length = 58;
			}else if( temp == counter1_3 ){
				// Shrinking step mirrors the growing one, rate 0.5 giving 58 − 3 = 55, so the
				// height tracks the reversed frames.
				length = 58 - (int)(temp.rate()*6);
			}
		}else if( mType == 2 ){
			// Kinds 2 and 3 use the same range, 40 to 52, with a step of 12 instead of 6; rate 0.5
			// gives 46.
			temp = (ElfCounter)this.counter2_o.current();
			if( temp == counter2 ){
				length = ( (40 + (int)(temp.rate()*12)) ) ;
			}else if( temp == counter2_1 ){
				length = 40;
			}else if( temp == counter2_2 ){
				length = 52;
			}else if( temp == counter2_3 ){
				length = 52 - (int)(temp.rate()*12);
			}
		}else if( mType == 3 ){
			temp = (ElfCounter)this.counter3_o.current();
			if( temp == counter3 ){
				length = ( (40 + (int)(temp.rate()*12)) ) ;
			}else if( temp == counter3_1 ){
				length = 40;
			}else if( temp == counter3_2 ){
				length = 52;
			}else if( temp == counter3_3 ){
				length = 52 - (int)(temp.rate()*12);
			}
		}
		//经过所有计算后，确认是否撞倒Rob
			checkRush();
		//从屏幕左边出去了，删除，生命结束
			if( getCentreX() < mGameFrame.getLogicCentreX()-(C.GAME_WH.x/2)-20 ){
				// Fires once the centre is more than 20 units past the left edge, half of
				// C.GAME_WH.x left of the logic centre, so the block is fully out of view before
				// it is dropped.
				setValid(false);
			}
			//接近时显示一次警示
			if( getCentreX() < mGameFrame.getLogicCentreX()+400 && !checkBoo  ){
				// The flag is set before the alert is built, so later frames inside the 400-unit
				// range skip this branch.
				checkBoo = true;
				Alert al = new Alert(mGame, mGameFrame);
				al.setCentre( getCentreX(), getCentreY() );
				al.addToFrame();
			}
		super.calc(pMsElapsed);
	}
	
	/**
	 * Three cases in order: a plain robot is tested with a hit box chosen by its current state; a
	 * strong robot and a fly-strong robot smash the block. If both strong flags are true, only the
	 * strong-man branch runs.
	 */
	private void checkRush(){
		float posX = this.getCentreX();
		float posY = this.getCentreY();
		// The block's hit box is only 4 units wide, posX ± 2, and spans ± length vertically around
		// its centre.
		RectF posRect = new RectF( posX-2, posY-length, posX+2, posY+length );
		float robPosX = mGameFrame.rb.getCentreX();
		float robPosY = mGameFrame.rb.getCentreY();
		// Each robot hit box is four rectangles meeting at the robot's centre, lower-left,
		// lower-right, upper-left and upper-right, each sized by one entry of a per-state table;
		// any overlap counts.
		if( !mGameFrame.rb.getStrongMan() 
				&& !mGameFrame.rb.getFlyStrongMan() ){
			//发生碰撞事件
			switch( mGameFrame.rb.manCounter.getState() ){
				//地上
				case RUN:
				// These three ground states share the running table; several states below also
				// share tables, and a state with no case, via default, never collides.
				case GETONFLOOR:    				
				case RUNAFTERGOFLOOR:
					if( checkIntersect(new RectF(robPosX-C.RUN_ROBOT_DIS[0].x, robPosY,
									robPosX, robPosY+C.RUN_ROBOT_DIS[0].y), posRect ) ||
						checkIntersect(new RectF(robPosX, robPosY,
									robPosX+C.RUN_ROBOT_DIS[1].x, robPosY+C.RUN_ROBOT_DIS[1].y), posRect ) ||
						checkIntersect(new RectF(robPosX-C.RUN_ROBOT_DIS[2].x, robPosY-C.RUN_ROBOT_DIS[2].y,
									robPosX, robPosY), posRect ) ||
						checkIntersect(new RectF(robPosX, robPosY-C.RUN_ROBOT_DIS[3].y,
								robPosX+C.RUN_ROBOT_DIS[3].x, robPosY), posRect )
						){
						// Only set to true here, never cleared, so the block depends on other code
						// to reset blocked.
						mGameFrame.rb.blocked = true;
					}
					break;
				case JUMP1:
					if( checkIntersect(new RectF(robPosX-C.TIAO1_ROBOT_DIS[0].x, robPosY,
									robPosX, robPosY+C.TIAO1_ROBOT_DIS[0].y), posRect ) ||
						checkIntersect(new RectF(robPosX, robPosY,
									robPosX+C.TIAO1_ROBOT_DIS[1].x, robPosY+C.TIAO1_ROBOT_DIS[1].y), posRect ) ||
						checkIntersect(new RectF(robPosX-C.TIAO1_ROBOT_DIS[2].x, robPosY-C.TIAO1_ROBOT_DIS[2].y,
									robPosX, robPosY), posRect ) ||
						checkIntersect(new RectF(robPosX, robPosY-C.TIAO1_ROBOT_DIS[3].y,
								robPosX+C.TIAO1_ROBOT_DIS[3].x, robPosY), posRect )
						){
						mGameFrame.rb.blocked = true;
					}
					break;
				case JUMP2:
					if( checkIntersect(new RectF(robPosX-C.TIAO2_ROBOT_DIS[0].x, robPosY,
									robPosX, robPosY+C.TIAO2_ROBOT_DIS[0].y), posRect ) ||
						checkIntersect(new RectF(robPosX, robPosY,
									robPosX+C.TIAO2_ROBOT_DIS[1].x, robPosY+C.TIAO2_ROBOT_DIS[1].y), posRect ) ||
						checkIntersect(new RectF(robPosX-C.TIAO2_ROBOT_DIS[2].x, robPosY-C.TIAO2_ROBOT_DIS[2].y,
									robPosX, robPosY), posRect ) ||
						checkIntersect(new RectF(robPosX, robPosY-C.TIAO2_ROBOT_DIS[3].y,
								robPosX+C.TIAO2_ROBOT_DIS[3].x, robPosY), posRect )
						){
						mGameFrame.rb.blocked = true;
					}
					break;
				// The three flying states share one table.
				case FLY:
				case FLY2:
				case FLY3:
					if( checkIntersect(new RectF(robPosX-C.FLY_ROBOT_DIS[0].x, robPosY,
									robPosX, robPosY+C.FLY_ROBOT_DIS[0].y), posRect ) ||
						checkIntersect(new RectF(robPosX, robPosY,
									robPosX+C.FLY_ROBOT_DIS[1].x, robPosY+C.FLY_ROBOT_DIS[1].y), posRect ) ||
						checkIntersect(new RectF(robPosX-C.FLY_ROBOT_DIS[2].x, robPosY-C.FLY_ROBOT_DIS[2].y,
									robPosX, robPosY), posRect ) ||
						checkIntersect(new RectF(robPosX, robPosY-C.FLY_ROBOT_DIS[3].y,
								robPosX+C.FLY_ROBOT_DIS[3].x, robPosY), posRect )
						){
						mGameFrame.rb.blocked = true;
					}
					break;
				case FALLING:
					if( checkIntersect(new RectF(robPosX-C.FALL1_ROBOT_DIS[0].x, robPosY,
									robPosX, robPosY+C.FALL1_ROBOT_DIS[0].y), posRect ) ||
						checkIntersect(new RectF(robPosX, robPosY,
									robPosX+C.FALL1_ROBOT_DIS[1].x, robPosY+C.FALL1_ROBOT_DIS[1].y), posRect ) ||
						checkIntersect(new RectF(robPosX-C.FALL1_ROBOT_DIS[2].x, robPosY-C.FALL1_ROBOT_DIS[2].y,
									robPosX, robPosY), posRect ) ||
						checkIntersect(new RectF(robPosX, robPosY-C.FALL1_ROBOT_DIS[3].y,
								robPosX+C.FALL1_ROBOT_DIS[3].x, robPosY), posRect )
						){
						mGameFrame.rb.blocked = true;
					}
					break;
				case ROLLONFLOOR:
					if( checkIntersect(new RectF(robPosX-C.ROLL_ROBOT_DIS[0].x, robPosY,
									robPosX, robPosY+C.ROLL_ROBOT_DIS[0].y), posRect ) ||
						checkIntersect(new RectF(robPosX, robPosY,
									robPosX+C.ROLL_ROBOT_DIS[1].x, robPosY+C.ROLL_ROBOT_DIS[1].y), posRect ) ||
						checkIntersect(new RectF(robPosX-C.ROLL_ROBOT_DIS[2].x, robPosY-C.ROLL_ROBOT_DIS[2].y,
									robPosX, robPosY), posRect ) ||
						checkIntersect(new RectF(robPosX, robPosY-C.ROLL_ROBOT_DIS[3].y,
								robPosX+C.ROLL_ROBOT_DIS[3].x, robPosY), posRect )
						){
						mGameFrame.rb.blocked = true;
					}
					break;
				case FALLING2:
				case RUSH3:
				case FALLING3:
					// Two falling states and RUSH3 share the second falling table.
					if( checkIntersect(new RectF(robPosX-C.FALL2_ROBOT_DIS[0].x, robPosY,
									robPosX, robPosY+C.FALL2_ROBOT_DIS[0].y), posRect ) ||
						checkIntersect(new RectF(robPosX, robPosY,
									robPosX+C.FALL2_ROBOT_DIS[1].x, robPosY+C.FALL2_ROBOT_DIS[1].y), posRect ) ||
						checkIntersect(new RectF(robPosX-C.FALL2_ROBOT_DIS[2].x, robPosY-C.FALL2_ROBOT_DIS[2].y,
									robPosX, robPosY), posRect ) ||
						checkIntersect(new RectF(robPosX, robPosY-C.FALL2_ROBOT_DIS[3].y,
								robPosX+C.FALL2_ROBOT_DIS[3].x, robPosY), posRect )
						){
						mGameFrame.rb.blocked = true;
					}
					break;
				default:
					break;
			}
			// Checks the flag, not this frame's hit, so rush is reset whenever blocked is true,
			// even if it was set earlier or by another block.
			if( mGameFrame.rb.blocked ){
				if( mGameFrame.rb.RUSH ){
					mGameFrame.rb.reSetRush();
				}
			}
		}else if( mGameFrame.rb.getStrongMan() ){ //发生破块事件
			// Same four-rectangle test, using the rush table for the strong robot.
			if( checkIntersect(new RectF(robPosX-C.RUSH_ROBOT_DIS[0].x, robPosY,
					robPosX, robPosY+C.RUSH_ROBOT_DIS[0].y), posRect ) ||
					checkIntersect(new RectF(robPosX, robPosY,
							robPosX+C.RUSH_ROBOT_DIS[1].x, robPosY+C.RUSH_ROBOT_DIS[1].y), posRect ) ||
					checkIntersect(new RectF(robPosX-C.RUSH_ROBOT_DIS[2].x, robPosY-C.RUSH_ROBOT_DIS[2].y,
							robPosX, robPosY), posRect ) ||
					checkIntersect(new RectF(robPosX, robPosY-C.RUSH_ROBOT_DIS[3].y,
							robPosX+C.RUSH_ROBOT_DIS[3].x, robPosY), posRect )
					){
				// The ring joins the frame through addToFrame here, while the fly-strong branch
				// below uses mGameFrame.add; both centre it on the block.
				DisRing dr = new DisRing( mGame, mGameFrame );
				dr.setCentre( getCentreX(), getCentreY() );
				dr.addToFrame();
				// The fragment burst matches the block kind; a type outside 1 to 3 gets the ring
				// but no fragments.
				if( mType == 1 ){
					FragmentSet1 fs1 = new FragmentSet1( mGame, mGameFrame );
					fs1.setCentre( getCentreX(), getCentreY() );
					mGameFrame.add( fs1 );
				}else if( mType == 2 ){
					FragmentSet2 fs2 = new FragmentSet2( mGame, mGameFrame );
					fs2.setCentre( getCentreX(), getCentreY() );
					mGameFrame.add( fs2 );
				}else if( mType == 3 ){
					FragmentSet3 fs3 = new FragmentSet3( mGame, mGameFrame );
					fs3.setCentre( getCentreX(), getCentreY() );
					mGameFrame.add( fs3 );
				}
				// Invalidated in the same frame as the smash; calc still goes on to its removal
				// and alert checks and super.calc afterwards.
				setValid(false);
				mGameFrame.shakeFunction();
				// Each smash adds C.STAMINA_RUSH_BACK to the robot's stamina refund and adds one
				// to the game's break count, alongside the shake and sound.
				mGameFrame.rb.staminaBack+=C.STAMINA_RUSH_BACK;
				mGame.getSoundManage().playSound( R.raw.obstaclebroken1 );
				mGame.GameBreaking++;
			}
		}else if( mGameFrame.rb.getFlyStrongMan() ){
			// The fly-strong robot uses its own table but triggers the same smash effects as the
			// strong branch.
			if( checkIntersect(new RectF(robPosX-C.FLYBUFF_ROBOT_DIS[0].x, robPosY,
					robPosX, robPosY+C.FLYBUFF_ROBOT_DIS[0].y), posRect ) ||
					checkIntersect(new RectF(robPosX, robPosY,
							robPosX+C.FLYBUFF_ROBOT_DIS[1].x, robPosY+C.FLYBUFF_ROBOT_DIS[1].y), posRect ) ||
					checkIntersect(new RectF(robPosX-C.FLYBUFF_ROBOT_DIS[2].x, robPosY-C.FLYBUFF_ROBOT_DIS[2].y,
							robPosX, robPosY), posRect ) ||
					checkIntersect(new RectF(robPosX, robPosY-C.FLYBUFF_ROBOT_DIS[3].y,
							robPosX+C.FLYBUFF_ROBOT_DIS[3].x, robPosY), posRect )
					){
				DisRing dr = new DisRing( mGame, mGameFrame );
				dr.setCentre( getCentreX(), getCentreY() );
				mGameFrame.add(dr);
				if( mType == 1 ){
					FragmentSet1 fs1 = new FragmentSet1( mGame, mGameFrame );
					fs1.setCentre( getCentreX(), getCentreY() );
					mGameFrame.add( fs1 );
				}else if( mType == 2 ){
					FragmentSet2 fs2 = new FragmentSet2( mGame, mGameFrame );
					fs2.setCentre( getCentreX(), getCentreY() );
					mGameFrame.add( fs2 );
				}else if( mType == 3 ){
					FragmentSet3 fs3 = new FragmentSet3( mGame, mGameFrame );
					fs3.setCentre( getCentreX(), getCentreY() );
					mGameFrame.add( fs3 );
				}
				setValid(false);
				mGameFrame.shakeFunction();
				mGameFrame.rb.staminaBack+=C.STAMINA_RUSH_BACK;
				mGame.getSoundManage().playSound( R.raw.obstaclebroken1 );
				mGame.GameBreaking++;
			}
		}
		
	}
	
	/**
	 * RectF.intersects counts only overlapping area, so rectangles that just touch along an edge
	 * do not collide.
	 */
	private boolean checkIntersect( RectF r1, RectF r2 ){
		return RectF.intersects(r1, r2);
	}
}
