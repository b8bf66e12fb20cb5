/*
 * Draws the fastest-scrolling front layer in several types; calc moves every anchor by
 * mGame.xSpeed times elapsed time over 3000 and also steps the light counter. Types 2, 4 and 5
 * wrap two fixed-spacing anchors. Type 1 instead tiles an endless random row of two piece kinds
 * through a small state machine: calc advances mX by one piece whenever the pieces ahead fit on
 * screen, and draw rebuilds the pieces around mX from checkPosition and forPosition. Type 1 also
 * follows the robot vertically within a band.
 */
package com.cylavo.ironRusher;

import talroVel.basic.Frame;
import talroVel.basic.IOrdinal;
import talroVel.basic.Sprite;
import talroVel.extend.count.ElfCounter;

import javax.microedition.khronos.opengles.GL10;

public class BackgroundFront extends Sprite{
	private Game mGame;
	/**
	 * resid() on this counter gives the current light picture; the counter is advanced only in
	 * calc, and draw reads it four or six times per frame.
	 */
	private int[] light_pic={568,592,583};
	private ElfCounter light=new ElfCounter(light_pic, 300, Float.MAX_VALUE);
	
	private int mType;
	int mathRandom=0;
	int mXPic=0,mX1Pic=0;
		
	public BackgroundFront(Game game, Frame pictureFrame,IOrdinal enumType,int type) {
		super(game, pictureFrame, enumType);
		mGame=game;
		mType=type;
		
		// Type 3 has no branch here or in draw, so for it the anchors stay at 0 and nothing is
		// drawn.
		if(mType==1){
			mX=229;
			mY=80;
		}else if(mType==2){
			mX=C.GAME_WH.x/2;
			mX1=C.GAME_WH.x/2+1000;
			mY=C.GAME_WH.y/2;
		}else if(mType==4){
			mX=C.GAME_WH.x/2;
			mX1=C.GAME_WH.x/2+800;
			mY=47;
		}else if(mType==5){
			mX=C.GAME_WH.x/2;
			mX1=mX+990;
			mY=0;
		}
		// The row starts with a lit piece at mX and a plain piece before it.
		checkPosition=1;
		forPosition=2;
	}

	// checkPosition: which piece sits at mX (1 = lit piece, 2/3 = plain pieces); forPosition: kind of the piece before it
	private int checkPosition,forPosition;
	private float mX,mX1,mY;
	@Override
	public void calc(float pMsElapsed) {
		light.count(pMsElapsed);
		float dis=mGame.xSpeed*pMsElapsed/3000;
		mX-=dis;
		mX1-=dis;
		if(mType==1){
			if(mGame.frameMoveBoo){
				// This works like the back layer's band check, but uses the band 0 to 160 and
				// divides by 3, so the front layer moves more than the back.
				if(mY<160&&mY>0){
					mY-=mGame.robotMoveDis/3;
				}else if((mY>160&&mGame.robotMoveDis>0)||(mY<0&&mGame.robotMoveDis<0)){
					mY-=mGame.robotMoveDis/3;
				}
			}
			// With a lit piece at mX, the plain piece after it ends at
			// mX+BACK_FOR_1.x/2+BACK_FOR_2.x. Once that edge is on screen, mX shifts to the plain
			// piece's centre. For example, if BACK_FOR_1.x were 600 and BACK_FOR_2.x 400, the
			// shift would be 500. The next piece is chosen at random.
			if(checkPosition==1){
				if(mX+C.BACK_FOR_1.x/2+C.BACK_FOR_2.x<C.GAME_WH.x){
					mathRandom=(int)(Math.random()*2);
					if(mathRandom==0){
						checkPosition=2;
					}else{
						checkPosition=3;
					}
					forPosition=1;
					mX+=(C.BACK_FOR_1.x+C.BACK_FOR_2.x)/2;
				}
			}else if(checkPosition==2){
				if(mX+C.BACK_FOR_2.x/2+C.BACK_FOR_1.x<C.GAME_WH.x){
					checkPosition=1;
					forPosition=2;
					mX+=(C.BACK_FOR_1.x+C.BACK_FOR_2.x)/2;
				}
			}else if(checkPosition==3){
				// State 3 is two plain pieces in a row; the shift is one plain width, and the
				// piece after them is chosen at random again.
				if(mX+C.BACK_FOR_2.x/2+C.BACK_FOR_2.x<C.GAME_WH.x){
					mathRandom=(int)(Math.random()*2);
					if(mathRandom==0){
						checkPosition=2;
					}else{
						checkPosition=3;
					}
					forPosition=2;
					mX+=C.BACK_FOR_2.x;
				}
			}
		}else if(mType==2){
			if(mX<-500){
				mX+=2000;
			}
			if(mX1<-500){
				mX1+=2000;
			}
		}else if(mType==4){
			if(mX<-400){
				mX+=1600;
			}
			if(mX1<-400){
				mX1+=1600;
			}
		}else if(mType==5){
			// The anchors are 990 apart and wrap by 1980, twice that spacing, so the two pieces
			// tile end to end.
			if(mX<-495){
				mX+=1980;
				mXPic=(int)(Math.random()*2);
			}
			if(mX1<-495){
				mX1+=1980;
				mX1Pic=(int)(Math.random()*2);
			}

		}
	}


	@Override
	public void draw(GL10 gl) {
		if(mType==1){
				if(checkPosition==1){
					drawBitmapOnCentre(gl,623, mX, mY);
					// Each lit piece gets two light sprites, placed 248 to either side and 172 off
					// its centre on the vertical axis.
					drawBitmapOnCentre(gl,light.resid(),mX+248, mY+172);
					drawBitmapOnCentre(gl,light.resid(),mX-248, mY+172);
					// The neighbours of a lit piece are always plain, so both are drawn as 630 and
					// offset vertically by half the height difference of the two piece kinds.
					drawBitmapOnCentre(gl,630,mX+(C.BACK_FOR_1.x+C.BACK_FOR_2.x)/2, mY-(C.BACK_FOR_1.y-C.BACK_FOR_2.y)/2);
					drawBitmapOnCentre(gl,630,mX-(C.BACK_FOR_1.x+C.BACK_FOR_2.x)/2, mY-(C.BACK_FOR_1.y-C.BACK_FOR_2.y)/2);
				}else if(checkPosition==2){
					drawBitmapOnCentre(gl,630, mX, mY-(C.BACK_FOR_1.y-C.BACK_FOR_2.y)/2);
					drawBitmapOnCentre(gl,623,mX+(C.BACK_FOR_1.x+C.BACK_FOR_2.x)/2, mY);
					drawBitmapOnCentre(gl,light.resid(),mX+(C.BACK_FOR_1.x+C.BACK_FOR_2.x)/2+248, mY+172);
					drawBitmapOnCentre(gl,light.resid(),mX+(C.BACK_FOR_1.x+C.BACK_FOR_2.x)/2-248, mY+172);
					// forPosition decides whether the piece behind mX is drawn as lit, with its
					// lights, or as plain, so the left edge stays filled after each shift.
					if(forPosition==1){
						drawBitmapOnCentre(gl,623,mX-(C.BACK_FOR_1.x+C.BACK_FOR_2.x)/2, mY);
						drawBitmapOnCentre(gl,light.resid(),mX-(C.BACK_FOR_1.x+C.BACK_FOR_2.x)/2+248, mY+172);
						drawBitmapOnCentre(gl,light.resid(),mX-(C.BACK_FOR_1.x+C.BACK_FOR_2.x)/2-248, mY+172);
					}else{
						drawBitmapOnCentre(gl,630,mX-C.BACK_FOR_2.x, mY-(C.BACK_FOR_1.y-C.BACK_FOR_2.y)/2);
					}
				}else if(checkPosition==3){
					drawBitmapOnCentre(gl,630, mX, mY-(C.BACK_FOR_1.y-C.BACK_FOR_2.y)/2);
					drawBitmapOnCentre(gl,630,mX+C.BACK_FOR_2.x, mY-(C.BACK_FOR_1.y-C.BACK_FOR_2.y)/2);
					if(forPosition==1){
						drawBitmapOnCentre(gl,623,mX-(C.BACK_FOR_1.x+C.BACK_FOR_2.x)/2, mY);
						drawBitmapOnCentre(gl,light.resid(),mX-(C.BACK_FOR_1.x+C.BACK_FOR_2.x)/2+248, mY+172);
						drawBitmapOnCentre(gl,light.resid(),mX-(C.BACK_FOR_1.x+C.BACK_FOR_2.x)/2-248, mY+172);
					}else{
						drawBitmapOnCentre(gl,630,mX-C.BACK_FOR_2.x, mY-(C.BACK_FOR_1.y-C.BACK_FOR_2.y)/2);
					}
				}
		}else if(mType==2){
			drawBitmapOnCentre(gl,161,mX, mY);
			drawBitmapOnCentre(gl,160,mX1, mY);
		}else if(mType==4){
			// Type 4 anchors start 800 apart and wrap by 1600 in calc.
			drawBitmapOnCentre(gl,226,mX, mY);
			drawBitmapOnCentre(gl,225,mX1, mY);
		}else if(mType==5){
			if(mXPic==0){
				drawBitmapOnCentre(gl,255,mX, mY);
			}else{
				drawBitmapOnCentre(gl,252,mX, mY);
			}
			if(mX1Pic==0){
				drawBitmapOnCentre(gl,252,mX1, mY);
			}else{
				drawBitmapOnCentre(gl,255,mX1, mY);
			}
		}
	}
	

}
