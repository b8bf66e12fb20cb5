/*
 * A pooled particle emitter that sprays glowing circle sprites outward from a fixed emission
 * centre. Each time a particle is needed, addAParticle takes an idle sprite from a 70-entry pool,
 * re-arms it at the current emission point and adds it as a child. Each particle's set draws a
 * random life, direction and speed. It then restarts every counter that drives its position,
 * alpha, scale, rotation and colour over that same life.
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

public class BlueSys extends ParticleSys {
	/**
	 * Holds the 70 preallocated particles so that emission reuses sprites instead of allocating
	 * new ones.
	 */
	private SpritePool<Particle> mPool;
	public BlueSys(BasicGame game,Frame frame, IOrdinal ordinal){				
		super(game, frame,ordinal);
		setEmissionCentre(400, 240);
		setEmissionV(40);
		// Particle reads the outer mGame, mFrame and mOrdinal, so the pool can only be filled
		// after super has run.
		Particle[]ps=new Particle[70];
		for(int i=0;i<ps.length;i++)
			ps[i]= new Particle();
		mPool=new SpritePool<Particle> (ps);
	}
	
	@Override
	protected void addAParticle() {
		Particle particle=mPool.getFresh();
		// A null from getFresh means no particle is added this time; the emitter never grows past
		// the pool size.
		if(particle!=null)
		{
			particle.set(mEmissionX, mEmissionY);
			addChild(particle);
		}
	}

private final class Particle extends CartoonSprite {

	/**
	 * These counters are created with placeholder arguments and are only meaningful after set
	 * re-arms them with a real life.
	 */
	private ParabolaCounter parabolaCounter=new ParabolaCounter(0,0,0,0,0,0,0);
	private SpiralCounter spiralCounter=new SpiralCounter(0,0,0,0,0,0,0,0,0);
	private LinerCounter alphaCounter=new LinerCounter(1,0.4f,0);
	private LinerCounter scaleCounter=new LinerCounter(1,0.4f,0);
	private LinerCounter rotateCounter=new LinerCounter(1,0.4f,0);
	private LinerCounter redCounter =new LinerCounter(1,0.4f,0);
	private LinerCounter greenCounter =new LinerCounter(1,0.4f,0);
	private LinerCounter blueCounter =new LinerCounter(1,0.4f,0);
	
	public Particle() {		
		super(BlueSys.this.mGame, BlueSys.this.mFrame, BlueSys.this.mOrdinal);
		setBitmap(R.drawable.circle);
		// Uses additive blending (source scaled by alpha, plus destination), so overlapping
		// particles brighten toward white.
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
		// Clears the previous run's state before validating, because pooled sprites are reused.
		super.reset();
		setValid(true);
		float life=ElfRandom.nextFloat(1500, 400);
		// One random angle drives both the launch direction and the spiral counter. For example,
		// an angle of about 1.57 gives a launch of roughly (0, v).
		float angle=ElfRandom.nextFloat(6.28f, 0);
		float v=ElfRandom.nextFloat(50, 50);
		parabolaCounter.set(x, y,
				v*(float)Math.cos(angle),
				v*(float)Math.sin(angle),
				0,0, life);
		spiralCounter.set(0, 0,0,angle, 0, 80, -35, 100, life);
		alphaCounter.set(1,0.4f,life);
		// Shrinks from 2 to 0.2 while blue rises from 0.4 to 0.8, all over the same life.
		scaleCounter.set(2,0.2f,life);
		float rotate=ElfRandom.nextFloat(0,360);
		float rotateValue=ElfRandom.nextFloat(-45, 45);
		rotateCounter.set(rotate,rotate+rotateValue,life);
		redCounter.set(0.1f, 0.1f, life);
		greenCounter.set(0.1f, 0.2f, life);
		blueCounter.set(0.4f, 0.8f, life);
	}
}
}
