/*
 * Checks the particle motion counters. MoveCounter adds a SpiralCounter offset to a
 * ParabolaCounter drift, and LinerCounter stays dead until set() gives it a span and a life.
 */
package talroVel.extend.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The pooled particles' motion: a drift plus a spiral around it, and values over a life. */
public class ParticleCountersTest {
	@Test
	public void moveSumsADriftAndASpiral() {
		ParabolaCounter drift = new ParabolaCounter(400, 240, 50, 0, 0, -20, 1000);
		SpiralCounter spiral = new SpiralCounter(0, 0, 0, 0, 10, 0, (float) Math.PI / 2, 0, 1000);
		MoveCounter move = new MoveCounter(drift, spiral);
		move.count(500);
		// At half of the 1000 life the drift gives 425 and 237.5, and the spiral adds 3.5355 on
		// each axis, which is 5 × cos 45°.
		assertEquals(425 + 3.5355f, move.getX(), 1e-3);
		assertEquals(237.5f + 3.5355f, move.getY(), 1e-3);
		assertFalse(move.isDead());
		move.count(500);
		assertTrue(move.isDead());
		move.reset();
		assertEquals(400, move.getX(), 1e-3);
	}

	@Test
	public void linerWaitsForSetThenRunsItsLife() {
		LinerCounter alpha = new LinerCounter(1, 0.4f, 0);
		assertTrue(alpha.isDead());
		alpha.set(0.8f, 0.4f, 400);
		alpha.count(200);
		// Halfway from 0.8 to 0.4 over 400 is 0.6.
		assertEquals(0.6f, alpha.value(), 1e-5);
		alpha.count(200);
		assertTrue(alpha.isDead());
	}
}
