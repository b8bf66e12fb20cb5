package talroVel.particle;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Emission by rate, as the game's particle systems use it. */
public class ParticleSysTest {
	private int emitted;

	@Test
	public void emitsOnceTheRateIsSetAfterRunningAtZero() {
		ParticleSys sys = new ParticleSys(null, null, null) {
			@Override
			protected void addAParticle() {
				emitted++;
			}
		};
		sys.calc(16);
		sys.setEmissionV(100);
		sys.calc(100);
		assertEquals(10, emitted);
	}
}
