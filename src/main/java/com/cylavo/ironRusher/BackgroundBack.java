/*
 * Draws a scrolling back layer whose pictures, start positions and wrap distances all depend on
 * the type passed to the constructor. calc moves every anchor left by an amount proportional to
 * mGame.xSpeed and elapsed time, wraps each anchor once it passes a left limit, and for types 3 to
 * 5 picks a random picture for the wrapped anchor. draw then reads those anchors and picture
 * flags. For type 3 it also places four spinning wing sprites relative to whichever anchor shows
 * picture 157.
 */
package com.cylavo.ironRusher;

import talroVel.basic.BasicGame;
import talroVel.basic.Frame;
import talroVel.basic.IOrdinal;
import talroVel.basic.Sprite;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.ElfCounter;

import javax.microedition.khronos.opengles.GL10;

public class BackgroundBack extends Sprite{

	/**
	 * mX and mX1 are the two main anchors; only type 5 wraps and draws mX1X and mX1XX.
	 */
	private float mX,mX1,mX1X,mX1XX;
	
	private float mY;
	private Game mGame;
	private int mType;
	/**
	 * Each flag is 0 or 1 and chooses between two pictures for its anchor; it is re-rolled only
	 * when that anchor wraps.
	 */
	private int mXPic=0;
	private int mX1Pic=0;
	
	

	public BackgroundBack(Game game, Frame pictureFrame,IOrdinal enumType,int type) {
		super(game, pictureFrame, enumType);
		mGame=game;
		mType=type;
		
		if(mType==3){
			// The wings are separate sprites added to the frame, so they are drawn by the frame
			// rather than by draw; draw only moves them.
			wing1=new Wing1(mGame, pictureFrame, enumType);
			wing2=new Wing1(mGame, pictureFrame, enumType);
			wing3=new Wing2(mGame, pictureFrame, enumType);
			wing4=new Wing2(mGame, pictureFrame, enumType);
			// park the wings off screen until a matching picture is drawn
			wing1.setCentre(-1000,-1000);
			wing2.setCentre(-1000,-1000);
			wing3.setCentre(-1000,-1000);
			wing4.setCentre(-1000,-1000);
			wing1.addToFrame();
			wing2.addToFrame();
			wing3.addToFrame();
			wing4.addToFrame();
		}
	
		if(mType==4){
			// Type 4 places its second anchor one screen width to the right and wraps by 1600 at
			// -400.
			mX=C.GAME_WH.x/2f-10;
			mX1=mX+C.GAME_WH.x;
			mY=C.GAME_WH.y/2f;
		}else if(mType==5){
			mX=0;
			mX1=mX+1000;
			mY=C.GAME_WH.y/2f;
			mX1X=mX+500;
			mX1XX=mX1X+1000;
		}else{
			mX=C.GAME_WH.x/2f;
			mX1=mX+1000;
			if(mType==1){
				mY=C.GAME_WH.y*3f/4f-100;
			}else if(mType==2){
				mY=C.GAME_WH.y/2f;
			}else if(mType==3){
				mY=C.GAME_WH.y/2f;
			}
		}
	}


	@Override
	public void calc(float pMsElapsed) {
		float dis=mGame.xSpeed*pMsElapsed/10000;
		mX-=dis;
		mX1-=dis;
		mX1X-=dis;
		mX1XX-=dis;
		if(mType==1){
			// Type 1 uses only mX, wrapping by 999 and drawing a second copy at mX+999, so the two
			// copies always tile. For example, mX at -501 becomes 498, with its copy at 1497.
			if(mX<-500){
				mX+=999;
			}
			// Inside the band from 254 to 266, mY follows robotMoveDis divided by 10 in either
			// direction. Outside it, mY moves only when the move brings it back toward the band.
			if(mGame.frameMoveBoo){
				if(mY<266&&mY>254){
					mY-=mGame.robotMoveDis/10;
				}else if((mY>266&&mGame.robotMoveDis>0)||(mY<254&&mGame.robotMoveDis<0)){
					mY-=mGame.robotMoveDis/10;
				}
			}
		}else if(mType==2){
			if(mX<-500){
				mX+=2000;
			}
			if(mX1<-500){
				mX1+=2000;
			}
		}else if(mType==3){
			if(mX<-500){
				mX+=2000;
				// Math.random() is below 1, so the cast yields 0 or 1 with equal chance.
				mXPic=(int)(Math.random()*2);
			}
			if(mX1<-500){
				mX1+=2000;
				mX1Pic=(int)(Math.random()*2);
			}
		}else if(mType==4){
			if(mX<-400){
				mX+=1600;
				mXPic=(int)(Math.random()*2);
			}
			if(mX1<-400){
				mX1+=1600;
				mX1Pic=(int)(Math.random()*2);
			}
		}else if(mType==5){
			if(mX<-500){
				mX+=2000;
			}
			if(mX1<-500){
				mX1+=2000;
			}
			if(mX1X<-500){
				mX1X+=2000;
				mXPic=(int)(Math.random()*2);
			}
			if(mX1XX<-500){
				mX1XX+=2000;
				mX1Pic=(int)(Math.random()*2);
			}
		}

		
	}

	@Override
	public void draw(GL10 gl) {
		if(mType==1){
			drawBitmapOnCentre(gl,167, mX,mY);
			drawBitmapOnCentre(gl, 167,mX+999, mY);
		}else if(mType==2){
			drawBitmapOnCentre(gl,159,mX, mY);
			drawBitmapOnCentre(gl, 158,mX1, mY);
		}else if(mType==3){
			// The flag has opposite meanings for the two anchors, so with both flags at their
			// initial 0 the anchors show different pictures. The wings are moved only beside the
			// anchor that shows picture 157.
			if(mXPic==0){
				drawBitmapOnCentre(gl,156,mX, mY);
			}else{
				drawBitmapOnCentre(gl,157,mX, mY);
				wing1.setCentre(mX-263,mY-62);
				wing3.setCentre(mX+220,mY-19);
			}
			if(mX1Pic==0){
				drawBitmapOnCentre(gl,157, mX1, mY);
				wing2.setCentre(mX1-263,mY-62);
				wing4.setCentre(mX1+220,mY-19);
			}else{
				drawBitmapOnCentre(gl,156,mX1, mY);
			}
		}else if(mType==4){
			if(mXPic==0){
				drawBitmapOnCentre(gl,224,mX, mY);
			}else{
				drawBitmapOnCentre(gl,223,mX, mY);
			}
			
			if(mX1Pic==0){
				drawBitmapOnCentre(gl,223, mX1, mY);
			}else{
				drawBitmapOnCentre(gl,224,mX1, mY);
			}
		}else if(mType==5){
			if(mXPic==0){
				drawBitmapOnCentre(gl,259,mX1X, mY+60);
			}else{
				drawBitmapOnCentre(gl,251,mX1X, mY+60);
			}
			if(mX1Pic==0){
				drawBitmapOnCentre(gl,251, mX1XX, mY+60);
			}else{
				drawBitmapOnCentre(gl,259, mX1XX, mY+60);
			}
		}

	}
	
	/**
	 * The wing sprites exist only for type 3 and stay null otherwise; draw touches them only in
	 * its type 3 branch.
	 */
	private Wing1 wing1;
	private Wing1 wing2;
	private Wing2 wing3;
	private Wing2 wing4;
	
	/**
	 * This is a single-picture CartoonSprite whose picture comes from counter1 and whose rotation
	 * comes from counter2, built from 0, 360 and 5000.
	 */
	class Wing1 extends CartoonSprite{
		
		private int pic[]={173};
		    private ElfCounter counter1=new ElfCounter(pic, 100, Float.MAX_VALUE);
			private ElfCounter counter2=new ElfCounter(0, 360, 5000, Float.MAX_VALUE);
			
			public Wing1(BasicGame game, Frame MFrame, IOrdinal enumType) {
				super(game, MFrame, enumType);
				setBitmap(pic[0]);
				setResidsCounter(counter1);
				setRotateCounter(counter2);
			}
			
			
			
	}
	/**
	 * This is the same as Wing1 except for its picture.
	 */
	class Wing2 extends CartoonSprite{

		private int pic[]={177};
		private ElfCounter counter1=new ElfCounter(pic, 100, Float.MAX_VALUE);
		private ElfCounter counter2=new ElfCounter(0, 360, 5000, Float.MAX_VALUE);
		
		public Wing2(BasicGame game, Frame MFrame, IOrdinal enumType) {
			super(game, MFrame, enumType);
			setBitmap(pic[0]);
			setResidsCounter(counter1);
			setRotateCounter(counter2);
		}
		
		
		
}
	

}
