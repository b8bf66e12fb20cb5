/*
 * A countdown bar attached to the player sprite that shows how much time remains on one buff. The
 * constructor adds the bar to `rb.buffBarList`, where `Buff` looks up bars by type, and makes it a
 * child of `rb`. `calc` advances a counter built from 1 and 0 over the given duration. `isValid`
 * removes the bar from the list once that counter is dead. `draw` scales the fill picture by the
 * counter's value.
 */
package com.cylavo.rotboy.buff;

import com.cylavo.ironRusher.Game;
import com.cylavo.ironRusher.GameFrame;

import talroVel.basic.ElfType;
import talroVel.extend.BitmapSprite;
import talroVel.extend.count.ElfCounter;

import javax.microedition.khronos.opengles.GL10;

public class BuffBar extends BitmapSprite{
	private GameFrame mGameFrame;
	public BuffType mBuffType;
	private int mTime=0;
	private ElfCounter scaleCounter = new ElfCounter(1,0,0,0);
	public BuffBar(Game game, GameFrame frame, int time, BuffType buffType) {
		super(game, frame, ElfType.MEDIUM_SHOT_ABOVE);
		// time: 持续时间
		mTime = time;
		// The counter made by the field initializer is replaced here, so that it runs for `time`
		// ms.
		scaleCounter = new ElfCounter(1,0,time,time);
		this.mGameFrame = frame;
		this.mBuffType = buffType;
		frame.rb.buffBarList.add(this);
		frame.rb.addChild(this);
	}
	@Override
	public boolean isValid() {
		boolean valid = true;
		// Leaving `buffBarList` here lets a later pickup create a fresh bar instead of resetting a
		// dead one. A bar with `mTime` 0 never expires.
		if(mTime>0&&scaleCounter.isDead()){
			
			mGameFrame.rb.buffBarList.remove(this);
			valid = false;
		}
		return valid;
	}
	
	@Override
	public void calc(float pMsElapsed) {
		scaleCounter.count(pMsElapsed);
		super.calc(pMsElapsed);
	}
	
	/**
	 * A new counter of the same length restarts the countdown from full.
	 */
	public void resetCounter(){
		scaleCounter = new ElfCounter(1,0,mTime,mTime);
	}
	@Override
	public void draw(GL10 gl) {
		drawBitmapOnCentre(gl, 516);
		gl.glPushMatrix();
			// The translate–scale–translate sandwich scales about x = -21, so the fill shrinks
			// toward that point. For example, at value 0.5 a point at x = 21 maps to -21 + 0.5·42
			// = 0.
			gl.glTranslatef(-21, 0, 0);
			gl.glScalef(scaleCounter.value(), 1, 1);
			gl.glTranslatef(21, 0, 0);
			drawBitmapOnCentre(gl, 541);
		gl.glPopMatrix();
	}
}
