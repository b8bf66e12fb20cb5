/*
 * Checks how ElfOrderedCounters runs its counters one after another. Played once, it stops on the
 * last stage and reports dead until reset. Built with -1, it returns to the first stage after the
 * last and never ends. The running stage shows through current(), and its output through value()
 * or resid().
 */
package talroVel.extend.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** GameFrame's shake (once, restarted by reset) and Block's column frames (loops -1). */
public class ElfOrderedCountersTest {
	@Test
	public void playsOnceThenHoldsTheLastUntilReset() {
		// RushLight builds one in a field initializer, before its counters exist.
		new ElfOrderedCounters(new ICounter[]{null, null});
		ElfCounter down = new ElfCounter(0, -35, 50, 50);
		ElfCounter up = new ElfCounter(-35, 0, 50, 50);
		ElfOrderedCounters shake = new ElfOrderedCounters(new ICounter[]{down, up});
		shake.count(25);
		// Halfway through down's 50: 0 + (-35 − 0) × 25/50 = -17.5.
		assertEquals(-17.5f, shake.value(), 1e-4);
		shake.count(25);
		assertSame(up, shake.current());
		shake.count(40);
		// 40 of up's 50: -35 + 35 × 40/50 = -7.
		assertEquals(-7f, shake.value(), 1e-4);
		shake.count(10);
		shake.count(10);
		assertTrue(shake.isDead());
		assertSame(up, shake.current());
		shake.reset();
		assertFalse(shake.isDead());
		// Reset goes back to the first stage, down, whose start is 0.
		assertEquals(0, shake.value(), 0);
	}

	@Test
	public void loopsForeverRestartingEachStage() {
		ElfCounter hold = new ElfCounter(new int[]{562}, 800, 800);
		ElfCounter grow = new ElfCounter(new int[]{562, 611}, 400, 400);
		ElfOrderedCounters column = new ElfOrderedCounters(-1, new ICounter[]{hold, grow});
		for (int i = 0; i < 3; i++) {
			column.count(800);
			assertSame(grow, column.current());
			column.count(200);
			// 200 of grow's 400 lands on the second of its two entries, 611.
			assertEquals(611, column.resid());
			column.count(200);
			assertSame(hold, column.current());
			assertEquals(562, column.resid());
		}
		assertFalse(column.isDead());
	}
}
