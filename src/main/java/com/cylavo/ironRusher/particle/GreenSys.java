/*
 * A pooled emitter of short-lived six-sided star sparks around a fixed centre. addAParticle pulls
 * an idle sprite from a 70-entry pool, re-arms it at the emission point and adds it as a child,
 * skipping the emission when the pool has nothing to give. Each particle's set draws a short
 * random life, a direction and a small speed. It gives the spiral its own random phase, grows the
 * sprite and picks random start and end colours, all timed to that one life.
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

public class GreenSys extends ParticleSys {
	/**
	 * Preallocated sprites reused across emissions, capping live particles at 70.
	 */
	private SpritePool<Particle> mPool;
	public GreenSys(BasicGame game,Frame frame, IOrdinal ordinal){				
		super(game, frame,ordinal);
		setEmissionCentre(400, 240);
		setEmissionV(40);
		// Particle reads the outer game, frame and ordinal fields, so the pool is built only after
		// super.
		Particle[]ps=new Particle[70];
		for(int i=0;i<ps.length;i++)
			ps[i]= new Particle();
		mPool=new SpritePool<Particle> (ps);
	}
	
	@Override
	protected void addAParticle() {
		Particle particle=mPool.getFresh();
		// With no fresh sprite available, nothing is emitted on this call.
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
	/**
	 * Placeholder values; set overwrites scale with 0.4 to 2 before the sprite is used.
	 */
	private LinerCounter scaleCounter=new LinerCounter(0.2f,0.8f,0);
	private LinerCounter rotateCounter=new LinerCounter(1,0.4f,0);
	private LinerCounter redCounter =new LinerCounter(1,0.4f,0);
	private LinerCounter greenCounter =new LinerCounter(1,0.4f,0);
	private LinerCounter blueCounter =new LinerCounter(1,0.4f,0);
	
	public Particle() {		
		super(GreenSys.this.mGame, GreenSys.this.mFrame, GreenSys.this.mOrdinal);
		setBitmap(R.drawable.six_side_star);
		// Additive blending, so overlapping sparks add brightness.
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
		// Pooled sprites must be reset before re-validation so no leftover state carries into the
		// next run.
		super.reset();
		setValid(true);
		float life=ElfRandom.nextFloat(500, 250);
		float angle=ElfRandom.nextFloat(6.28f, 0);
		// A small launch speed keeps the parabola drift short compared with the spiral terms.
		float v=ElfRandom.nextFloat(10, 5);
		parabolaCounter.set(x, y,
				v*(float)Math.cos(angle),
				v*(float)Math.sin(angle),
				0,0, life);
		// The spiral phase is drawn separately from angle, so its direction is independent of the
		// launch direction.
		spiralCounter.set(0, 0,1,ElfRandom.nextFloat(6.28f, 0), 30, 40, 0, -30, life);
		alphaCounter.set(0.8f,0.4f,life);
		// Unlike the other emitters, this sprite grows over its life, from 0.4 to 2.
		scaleCounter.set(0.4f,2f,life);
		float rotate=ElfRandom.nextFloat(0,360);
		float rotateValue=ElfRandom.nextFloat(-45, 45);
		rotateCounter.set(rotate,rotate+rotateValue,life);
		// Each channel gets random start and end values, so every spark fades between two random
		// colours.
		redCounter.set(ElfRandom.nextFloat(), ElfRandom.nextFloat(), life);
		greenCounter.set(ElfRandom.nextFloat(), ElfRandom.nextFloat(), life);
		blueCounter.set(ElfRandom.nextFloat(), ElfRandom.nextFloat(), life);
	}
}
}
