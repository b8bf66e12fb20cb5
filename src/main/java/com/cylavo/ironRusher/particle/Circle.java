/*
 * Sets off a one-shot burst of 12 star sprites from a centre point, with a random explosion sound.
 * The constructor spaces the stars evenly around a 60-unit circle, re-arms each one and adds it
 * straight to the frame. It then schedules the sound through the game's update handler. Each star
 * fades in, holds and fades out over a shared 2500 life while it grows and shifts colour.
 */
package com.cylavo.ironRusher.particle;

import android.graphics.PointF;
import android.opengl.GLES30;

import com.cylavo.ironRusher.R;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.IOrdinal;
import talroVel.extend.CartoonSprite;
import talroVel.extend.ElfRandom;
import talroVel.extend.SpriteSet;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.ElfOrderedCounters;
import talroVel.extend.count.ICounter;
import talroVel.extend.count.LinerCounter;

public class Circle extends SpriteSet {
	private static final int[]sounds=new int[]{R.raw.explode_1,R.raw.explode_2,R.raw.explode_3};
	/**
	 * Star field initialisers read mLife, so it must be assigned before any Star is built.
	 * Otherwise they would see 0.
	 */
	final private float mLife;
	
	public Circle(BasicGame game,Frame frame, IOrdinal ordinal,float x,float y) {
		super(game, frame, ordinal);
		mLife=2500;
		setCentre(x, y);
		for(int i=0;i<12;i++)
		{
			Star sp=new Star(mGame, mFrame, ElfType.FOREGROUND);
			// Gives 12 evenly spaced angles. For example, i = 3 gives π/2, so p2 = centre + (0,
			// 60).
			double angle=2*Math.PI*i/12;
        	PointF p1=new PointF(this.getCentreX(),this.getCentreY());
        	PointF p2=new PointF(p1.x+60*(float)Math.cos(angle),p1.y+60*(float)Math.sin(angle));
        	sp.reset(p1, p2);
        	// Stars go to the frame rather than into this set.
        	mFrame.add(sp);
		}
		mGame.checkInUpdateHandler(new Runnable() {			
			@Override
			public void run() {				
				// The index comes from ElfRandom.nextInt(3) into the three-entry sounds array.
				mGame.getSoundManage().playSound(sounds[ElfRandom.nextInt(3)]);
			}
		}, 100);
	}
	
	@Override
	public boolean isValid() {
		// The set counts as valid only while it holds children.
		return getSize()>0;
	}

	class Star extends CartoonSprite
{
	/**
	 * Scales from 0.1 to 2.0 across the full mLife.
	 */
	private ElfCounter mScaleCounter=new ElfCounter(0.1f, 2.0f, mLife, mLife);
	private ElfCounter mCoordinateCounter=new ElfCounter(0,0,0,0,ElfCounter.Mode.STAY,ElfCounter.Inter.Viscous);
	private ElfCounter mAlphaCounter1=new ElfCounter(0,1,1000,1000,ElfCounter.Mode.STAY,ElfCounter.Inter.Viscous);
	private ElfCounter mAlphaCounter2=new ElfCounter(1,1,600,600);
	private ElfCounter mAlphaCounter3=new ElfCounter(1,0,900,900);
	/**
	 * Plays the three alpha stages in order: fade in over 1000, hold at 1 for 600, fade out over
	 * 900. That adds up to 2500, matching mLife.
	 */
	private ElfOrderedCounters mAlphaCounters=new ElfOrderedCounters
			(new ICounter[]{mAlphaCounter1,mAlphaCounter2,mAlphaCounter3});
		
	/**
	 * These starting colours are replaced by random values in reset.
	 */
	private LinerCounter redCounter=new LinerCounter(0.15f,0.35f,mLife);
	private LinerCounter greenCounter=new LinerCounter(0.9f,0.2f,mLife);
	private LinerCounter blueCounter=new LinerCounter(0.3f,0.8f,mLife);
	public Star(BasicGame game,Frame frame, IOrdinal ordinal)
	{
		super(game, frame, ordinal);		
		setBlendFunction(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE);
		setBitmap(R.drawable.six_side_star);
		setAlphaCounter(mAlphaCounters);
		setCoordinateCounter(mCoordinateCounter);
		setScaleCounter(mScaleCounter);
		setPrimary(Primary.ALPHA);
		setColorCounter(redCounter, greenCounter, blueCounter);
	}

	public void reset(PointF p1, PointF p2) {		
		// Calls the inherited no-argument reset, then re-validates the sprite.
		reset();
		setValid(true);
		redCounter.set(ElfRandom.nextFloat(), ElfRandom.nextFloat(), mLife);
		greenCounter.set(ElfRandom.nextFloat(), ElfRandom.nextFloat(), mLife);
		blueCounter.set(ElfRandom.nextFloat(), ElfRandom.nextFloat(), mLife);
		// Moves the star from p1 to p2 with the Viscous interpolation given at construction.
		mCoordinateCounter.reset(p1, p2, mLife, mLife);
	}
}
}
