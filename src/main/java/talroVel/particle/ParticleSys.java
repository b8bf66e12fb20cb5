/*
 * Runs an abstract particle emitter on top of a sprite set. While running, each calc tick updates
 * the inherited sprites, emits particles at a per-second rate through the subclass's addAParticle,
 * and adds the elapsed time to a progress counter that switches the mode to STOP once it passes a
 * positive system life. Pausing skips all updates, while stopping keeps updating existing sprites
 * but emits nothing.
 */
package talroVel.particle;

import talroVel.basic.BasicGame;
import talroVel.basic.Frame;
import talroVel.basic.IOrdinal;
import talroVel.extend.ElfRandom;
import talroVel.extend.SpriteSet;

public abstract class ParticleSys extends SpriteSet{
	protected float mEmissionX, mEmissionY;
	public enum Mode{PAUSE, STOP, RUNING};

	private float mRemains;
	private float mEmissionV;
	private Mode mMode = Mode.RUNING;
	private float mProgress;
	private float mSystemLife = Float.MAX_VALUE;
	
	public ParticleSys(BasicGame pBasicGame, Frame pFrame,
			IOrdinal ordinal) {
		super(pBasicGame, pFrame, ordinal);
	}
	
	public void setEmissionCentre(float pEmissionX, float pEmissionY) {
		mEmissionX = pEmissionX;
		mEmissionY = pEmissionY;
	}
	
	public float getEmissionCentreX() {
		return mEmissionX;
	}
	
	public float getEmissionCentreY() {
		return mEmissionY;
	}

	public void setEmissionV(float pEmissionV) {
		mEmissionV = pEmissionV;
	}
	
	public void setSysLife(float sysLife) {
		mSystemLife = sysLife;
	}
	
	@Override
	public void calc(float pMsElapsed) {
		switch (mMode) {
		case STOP:
			super.calc(pMsElapsed);
			break;
		case RUNING:
			super.calc(pMsElapsed);
			emit(pMsElapsed);
			mProgress += pMsElapsed;
			// A life of zero or less never stops the system by time; the default is effectively
			// unlimited.
			if (mProgress > mSystemLife && mSystemLife > 0) {
				mMode = Mode.STOP;
			}
			break;
		default:
			break;
		}
	}
	
	// Emits whole particles for the elapsed time and carries the fractional rest over.
	private final void emit(float pMsElapsed) {
		// A rate of zero emits nothing and carries nothing.
		if (mEmissionV == 0) return;
		// With 16 ms elapsed, a rate of 100 and 0.005 s carried over, (0.016 + 0.005) * 100 = 2.1
		// gives 2 particles, and 0.021 - 0.02 = 0.001 s is carried into the next call.
		int addParticles = (int) ((pMsElapsed * 0.001f + mRemains) * mEmissionV);
		mRemains = pMsElapsed * 0.001f + mRemains - addParticles / mEmissionV;
		for (int i = 0; i < addParticles; i++) {
			addAParticle();
		}
	}
	
	protected abstract void addAParticle();

	public final int particles() {
		return getSize();
	}
	
	public final void pause() {
		mMode = Mode.PAUSE;
	}
	
	public final void stop() {
		mMode = Mode.STOP;
	}
	
	public final void start() {
		mMode = Mode.RUNING;
	}

	@Override
	public boolean isValid() {
		// A stopped system stays valid until its last particle is gone, so isValid is always the
		// negation of isDead.
		return mMode != Mode.STOP || particles() != 0;
	}
	
	public final boolean isDead() {
		return mMode == Mode.STOP && particles() == 0;
	}
	
	/**
	 * Each value() call draws a fresh random float from ElfRandom, passing max before min.
	 */
	public class Value {
		private float mMax;
		private float mMin;
		
		public Value(float max, float min) {
			mMax = max;
			mMin = min;
		}
		
		public float value() {
			return ElfRandom.nextFloat(mMax, mMin);
		}
	}
}
