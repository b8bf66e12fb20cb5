/*
 * Draws one scrolling middle background layer whose look is chosen by an integer type fixed at
 * construction. The constructor sets two copies at mX and mX1, one copy-width apart, and adds
 * extras for some types: a star particle system for type 4 and two spinning wing children for type
 * 3. Each calc moves both copies left by the game's xSpeed and wraps any copy that passes a left
 * threshold, sometimes picking a random picture index for it. Draw then renders bitmaps by those
 * indexes at the current positions before super.draw draws the children.
 */
package com.cylavo.ironRusher;

import android.graphics.PointF;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.IOrdinal;
import talroVel.extend.CartoonSprite;
import talroVel.extend.ElfRandom;
import talroVel.extend.SpritePool;
import talroVel.extend.SpriteSet;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.ElfOrderedCounters;
import talroVel.extend.count.ICounter;
import talroVel.particle.ParticleSys;

import javax.microedition.khronos.opengles.GL10;

public class BackgroundMiddle extends SpriteSet {
	private Game mGame;
	private int mType ;
	private float mX ,mX1 ,mY;
	private Wing wing1,wing2;	
	 
	public BackgroundMiddle(Game game, Frame pictureFrame, IOrdinal enumType,int type) {
		super(game, pictureFrame, enumType);
		mType = type ;	
		mGame = game ;
		
		// The mX1 offset equals the wrap step divided by two, so the two copies tile: 800 for type
		// 4 (wrap 1600), 1000 for types 3 and 5 (wrap 2000).
		if(mType == 4){
			mX = C.GAME_WH.x / 2f ;
			mX1 = mX + 800;
			mY = C.GAME_WH.y / 2 ;
			new StarSys(mGame , mFrame ,mOrdinal).addToFrame();
		}else if(mType == 5){
			mX = C.GAME_WH.x / 2f ;
			mX1 = mX + 1000;
			mY = C.GAME_WH.y / 2 ;
		}else{
			mX = C.GAME_WH.x/2f ;
			mX1 = mX + 1000 ;
			if (mType == 1){
				mY = C.GAME_WH.y * 2f / 3f - 100;
			}else if(mType == 3){
				mY = C.GAME_WH.y /2 ;
				// Wings start at (-1000,-1000) so they stay out of view until draw moves them next
				// to a copy showing bitmap 154.
				wing1 = new Wing(mGame, pictureFrame, ElfType.BACKGROUND_ABOVE);
				wing2 = new Wing(mGame, pictureFrame, ElfType.BACKGROUND_ABOVE);
				wing1.setCentre(-1000, -1000);
				wing2.setCentre(-1000, -1000);
				addChild(wing1);
				addChild(wing2);
			}
		}
	}
	private ElfCounter alphtime1 = new ElfCounter(0f,1f,10000,10000);
	private ElfCounter alphtime2 = new ElfCounter(1f,1f,13000,13000);
	private ElfCounter alphtime3 = new ElfCounter(1f,0f,10000,10000);
	private ElfCounter alphtime4 = new ElfCounter(0f,0f,6000,10000);
	/**
	 * The four counters run in sequence and together give the alpha of the type 5 overlay; they
	 * are counted in every calc whatever the type.
	 */
	private ElfOrderedCounters alphtime = new ElfOrderedCounters(new ICounter[]{alphtime1, alphtime2, alphtime3, alphtime4});	
	private int mXPic = 0 , mX1Pic = 0 ;
	@Override
	public void calc(float msElapsed) {		
		alphtime.count(msElapsed);
		// Pixels moved this frame: with xSpeed 600 and 30 ms, dis = 600*30/6000 = 3, so both
		// copies shift 3 pixels left.
		float dis = mGame.xSpeed * msElapsed / 6000f;
		mX -= dis;
		mX1 -= dis;
		 
		if(mType == 1){
			// Type 1 only draws from mX, with its second copy at mX+990, so adding 990 makes the
			// wrap seamless.
			if(mX < -500)
				mX += 990;
			if(mGame.frameMoveBoo){
				// mY follows the robot at one sixth of its movement, but only inside the 210–230
				// band or when the move brings it back toward that band: at mY 240 a positive
				// robotMoveDis of 12 gives 238, while a negative one leaves it alone.
				if(mY <230&&mY>210){
					mY -= mGame.robotMoveDis / 6f ;
				}
				else if(mY > 230 && mGame.robotMoveDis > 0||
				mY < 210 && mGame.robotMoveDis < 0){
					mY -= mGame.robotMoveDis / 6f ;
				}
			}
		}else if(mType == 3 || mType == 5){
			if(mX < -500){
				mX += 2000;
				mXPic = (int)(Math.random()*2);
			}
			if(mX1 < -500){
				mX1 += 2000;
				mX1Pic = (int)(Math.random()*2);
			}
		}else if(mType == 4){
			if(mX < -400){
				mX += 1600;
				// Index 2 matches no branch in draw, so that copy draws nothing and leaves a gap
				// for one pass.
				mXPic = (int)(Math.random()*3);
			}
			if(mX1 < -400){
				mX1 += 1600;	
				mX1Pic = (int)(Math.random()*3);	
			}
		}
		
		super.calc(msElapsed);
	}
 
	@Override
	public void draw(GL10 gl) {
		if(mType == 1){
				drawBitmapOnCentre(gl,166, mX , mY ); 
				drawBitmapOnCentre(gl,221, mX -8, mY + 221 ); 
				drawBitmapOnCentre(gl,166, mX +990 , mY ); 
				drawBitmapOnCentre(gl,221, mX +982, mY + 221  ); 				
		}else if(mType == 3){
			if(mXPic == 0){
				drawBitmapOnCentre(gl, 155 , mX , mY  );
			}else{
				drawBitmapOnCentre(gl, 154 , mX , mY  );	
				wing1.setCentre(mX - 10, mY + 170);
			} 
			if(mX1Pic == 0){
				drawBitmapOnCentre(gl, 154 , mX1 , mY  );
				wing2.setCentre(mX1 - 10, mY + 170);
			}else{
				drawBitmapOnCentre(gl, 155 , mX1 , mY  );
			}		
		}else if(mType == 4){			
			if(mXPic == 0){
				drawBitmapOnCentre(gl, 230 , mX , mY  );
				drawBitmapOnCentre(gl, 231 , mX , mY+40  );
			}else if(mXPic == 1){
				drawBitmapOnCentre(gl, 229 , mX , mY  );	
				drawBitmapOnCentre(gl, 233 , mX , mY+50  );
			}		
			if(mX1Pic == 0){
				drawBitmapOnCentre(gl, 229 , mX1 , mY  );
				drawBitmapOnCentre(gl, 233 , mX1 , mY+50  );
			}else if(mX1Pic == 1){
				drawBitmapOnCentre(gl, 230 , mX1 , mY  );	
				drawBitmapOnCentre(gl, 231 , mX1 , mY+40  );
			}
		}else if(mType == 5){	
			// Restores full opacity, since the end of the previous type 5 draw left the GL colour
			// alpha at the counter value.
			gl.glColor4f(1f, 1f, 1f, 1f);
			if(mXPic == 0){
				drawBitmapOnCentre(gl, 245 , mX , mY  );
			}else{
				drawBitmapOnCentre(gl, 243 , mX , mY  );	
			} 
			if(mX1Pic == 0){
				drawBitmapOnCentre(gl, 243 , mX1 , mY  );
			}else{
				drawBitmapOnCentre(gl, 245 , mX1 , mY  );
			}	
			gl.glColor4f(1f, 1f, 1f, alphtime.value());
			drawBitmapOnCentre(gl, 240, C.GAME_WH.x / 2, C.GAME_WH.y / 2);
			// Resetting once the chain is dead makes the overlay's fade cycle repeat without end.
			if(alphtime.isDead()) alphtime.reset();
		}		
		super.draw(gl);
	}
	
	class StarSys extends ParticleSys{
		private SpritePool<Star> mPool;

		public StarSys(BasicGame game, Frame frame, IOrdinal ordinal) {
			super(game, frame, ordinal);					
			// At most 20 stars exist at once; when all are in use getFresh returns null and no
			// star is added.
			Star[] ss = new Star[20];			
			for(int i = 0 ; i < ss.length ; i++){				
				ss[i] = new Star(mGame, mFrame, mOrdinal);
			}
			mPool = new SpritePool<Star>(ss);
			setEmissionV(2.0f);
		}
		@Override
		protected void addAParticle() {
			Star s = mPool.getFresh();
			if(s!=null){
			s.reset();			
			s.addToFrame();	}		
		}
		class Star extends CartoonSprite{
			private ElfCounter mAlphaCounter = new ElfCounter(0f, 0f, 0f, 0f);
			private ElfCounter mScaleCounter = new ElfCounter(0f, 0f, 0f, 0f);
			private PointF mP1 = new PointF();
			private PointF mP2 = new PointF();
			private ElfCounter mCoordinateCounter = new ElfCounter(mP1, mP2, 0f, 0f);
			public Star(BasicGame game, Frame frame, IOrdinal ordinal) {
				super(game, frame, ordinal);
				setBitmap(227);
				setAlphaCounter(mAlphaCounter );
				setScaleCounter(mScaleCounter);
				setCoordinateCounter(mCoordinateCounter);
				setPrimary(Primary.ALPHA);
			}
			@Override
			public void reset() {
				super.reset();		
				float life = ElfRandom.nextFloat(4000, 2000);
				float a1 = ElfRandom.nextFloat(0.1f, 1f);
				float a2 = ElfRandom.nextFloat(0.1f, 1f);	
				mAlphaCounter.reset(a1, a2, life, life);				
				float s1 = ElfRandom.nextFloat(0.1f, 1f);
				float s2 = ElfRandom.nextFloat(0.1f, 1f);
				mScaleCounter.reset(s1, s2, life, life);				
				// The end y is c2, at most 240 above the start. With c1 = 100 and a second draw
				// of 50, the star ends at y = 150.
				float c1 = ElfRandom.nextFloat(0, 240);
				float c2 = c1 + ElfRandom.nextFloat(0, 240);
				float x = ElfRandom.nextFloat(0, 800);
				mP1.set(x, c1);
				
				// end point drifts left with the scroll speed over the star's lifetime
				mP2.set(ElfRandom.nextFloat(50,-50) + x - BackgroundMiddle.this.mGame.xSpeed*life/6000f, 
						c2 );
				// All three counters share the same life, so fade, scale and drift finish
				// together.
				mCoordinateCounter.reset(mP1 , mP2, life, life);
				setValid(true);
			}			
		}
	}
	/**
	 * A spinning sprite showing bitmap 170, with its rotation driven by a counter built from 0 and
	 * 360.
	 */
	class Wing extends CartoonSprite{		
		private int[] pic = {170};
		private ElfCounter counter1 = new ElfCounter(pic , 100f , Float.MAX_VALUE);
		private ElfCounter counter2 = new ElfCounter(0f , 360f , 5000f , Float.MAX_VALUE);
		public Wing(BasicGame game, Frame frame, IOrdinal ordinal) {
			super(game, frame, ordinal);
			setBitmap(pic[0]);
			setResidsCounter(counter1);
			setRotateCounter(counter2);
		}		
	}

}
