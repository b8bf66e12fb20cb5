/*
 * Draws one of several background pictures chosen by the type given at construction; for type 5 it
 * also draws decorations around two anchors, mX and mX1, that calc slides left each tick in
 * proportion to mGame.xSpeed and wraps back to the right.
 */
package com.cylavo.ironRusher;

import talroVel.basic.Frame;
import talroVel.basic.IOrdinal;
import talroVel.basic.Sprite;

import javax.microedition.khronos.opengles.GL10;

public class Background extends Sprite{
	private float mX,mX1;
	private Game mGame;
	private int mType;
	public Background(Game game, Frame pictureFrame,IOrdinal enumType,int type) {
		super(game, pictureFrame, enumType);
		mType=type;
		mGame=game;
		setCentre(mFrame.getLogicCentreX(),mFrame.getLogicCentreY());
		mX=0;
		// The anchors start 1000 apart and each jumps forward by 2000 on wrap, so they stay 1000
		// apart and take turns leading.
		mX1=mX+1000;
	}
	@Override
	public void draw(GL10 gl) {
		if(mType==1){
			drawBitmapOnCentre(gl, 169);
		}else if(mType==3){
			drawBitmapOnCentre(gl, 179);
		}else if(mType==5){
			drawBitmapOnCentre(gl, 241);
			drawBitmapOnCentre(gl,242,mX-300, 400);
			drawBitmapOnCentre(gl, 244,mX, 440);
			drawBitmapOnCentre(gl,242,mX+100, 300);
			
			drawBitmapOnCentre(gl,244,mX1-200, 420);
			drawBitmapOnCentre(gl, 242,mX1, 400);
			drawBitmapOnCentre(gl,244, mX1+200, 350);
		}
		
	}

	@Override
	public void calc(float pMsElapsed) {
		// Dividing by 20000 makes this layer scroll at half the rate of BackgroundBack, which
		// divides by 10000.
		float dis=mGame.xSpeed*pMsElapsed/20000;
		mX-=dis;
		mX1-=dis;
		// wrap the scrolling decorations back to the right
		if(mX<-500){
			mX+=2000;
		}
		if(mX1<-500){
			mX1+=2000;
		}
	
		super.calc(pMsElapsed);
	}

}
