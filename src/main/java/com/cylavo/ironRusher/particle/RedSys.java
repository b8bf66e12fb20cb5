/*
 * A pooled emitter of large, soft glowing circles that barely drift from a fixed centre.
 * addAParticle takes an idle sprite from a 70-entry pool, re-arms it at the emission point and
 * adds it as a child. It skips the emission when the pool returns nothing. Each particle's set
 * gives its parabola no motion terms, so its movement comes only from the spiral counter. It then
 * shrinks, fades and recolours the sprite over a random life.
 */
package com.cylavo.ironRusher.particle;

import android.opengl.GLES30;

import com.cylavo.ironRusher.R;

import talroVel.basic.BasicGame;
import talroVel.basic.Frame;
import talroVel.basic.IOrdinal;
import talroVel.extend.CartoonSprite;
import talroVel.extend.ElfRandom;
import talroVel.extend.SpritePool;
import talroVel.extend.count.LinerCounter;
import talroVel.extend.count.MoveCounter;
import talroVel.extend.count.ParabolaCounter;
import talroVel.extend.count.SpiralCounter;
import talroVel.particle.ParticleSys;

public class RedSys extends ParticleSys {
	/**
	 * Holds 70 reused particles, so the number live at once never exceeds 70.
	 */
	private SpritePool<Particle> mPool;
	public RedSys(BasicGame game,Frame frame, IOrdinal ordinal){				
		super(game, frame,ordinal);
		setEmissionCentre(400, 240);
		// Uses a lower emission value than the blue and green emitters.
		setEmissionV(28);
		// The pool is filled after super because Particle reads the outer game fields.
		Particle[]ps=new Particle[70];
		for(int i=0;i<ps.length;i++)
			ps[i]= new Particle();
		mPool=new SpritePool<Particle> (ps);
	}
	
	@Override
	protected void addAParticle() {
		Particle particle=mPool.getFresh();
		// If the pool gives null, this call adds nothing.
		if(particle!=null)
		{
			particle.set(mEmissionX, mEmissionY);
			addChild(particle);
		}
	}

private class Particle extends CartoonSprite {

	private ParabolaCounter parabolaCounter=new ParabolaCounter(0,0,0,0,0,0,0);
	private SpiralCounter spiralCounter=new SpiralCounter(0,0,0,0,0,0,0,0,0);
	private LinerCounter alphaCounter=new LinerCounter(1,0.4f,0);
	private LinerCounter scaleCounter=new LinerCounter(1,0.4f,0);
	private LinerCounter rotateCounter=new LinerCounter(1,0.4f,0);
	private LinerCounter redCounter =new LinerCounter(1,0.4f,0);
	private LinerCounter greenCounter =new LinerCounter(1,0.4f,0);
	private LinerCounter blueCounter =new LinerCounter(1,0.4f,0);
	
	public Particle() {		
		super(RedSys.this.mGame, RedSys.this.mFrame, RedSys.this.mOrdinal);
		setBitmap(R.drawable.circle);
		// Additive blending makes overlapping circles build up brightness.
		setBlendFunction(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE);
		setPrimary(Primary.ALPHA);
		setCoordinateCounter(new MoveCounter(parabolaCounter,spiralCounter));
		setAlphaCounter(alphaCounter);
		setScaleCounter(scaleCounter);
		setRotateCounter(rotateCounter);
		setColorCounter(redCounter, greenCounter, blueCounter);
	}
	
	public void set(float x,float y)
	{		
		// Resets the reused sprite before marking it valid again.
		super.reset();
		setValid(true);
		float life=ElfRandom.nextFloat(2000, 1000);
		// The slots that take v·cos and v·sin in the other emitters are 0 here, so the parabola
		// only anchors the start point at (x, y).
		parabolaCounter.set(x, y,
				0,
				0,
				0,
				0, life);
		// The spiral phase is random, so each circle's drift starts in a different direction.
		spiralCounter.set(0, 0,1,ElfRandom.nextFloat(6.28f, 0), 20, 20, 0, 30, life);
		alphaCounter.set(0.4f,0.2f,life);
		// Starts large at 4 and shrinks to 0.2, while alpha drops from 0.4 to 0.2.
		scaleCounter.set(4f,0.2f,life);
		float rotate=ElfRandom.nextFloat(0,360);
		// The rotation range here is ±90 degrees, wider than the ±45 used elsewhere.
		float rotateValue=ElfRandom.nextFloat(-90, 90);
		rotateCounter.set(rotate,rotate+rotateValue,life);
		// Fixed colour ramp: red falls from 0.75 to 0.45 while green and blue rise.
		redCounter.set(0.75f, 0.45f, life);
		greenCounter.set(0.1f, 0.55f, life);
		blueCounter.set(0.4f, 0.8f, life);
	}
}
}
