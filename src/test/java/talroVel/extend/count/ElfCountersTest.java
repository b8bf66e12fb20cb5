/*
 * Runs a Super runner's ManCounters over elapsed milliseconds. APPEAR passes to APPEAR1 at 500 ms,
 * the chain reaches RUN, and RUN then repeats. setState starts a state's counter again, even for a
 * state entered before.
 */
package talroVel.extend.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cylavo.ironRusher.ManCounters;
import com.cylavo.ironRusher.ManType;
import com.cylavo.ironRusher.State;

import org.junit.Test;

/** The runner's ManCounters: state chains on isOver(1), frames of the current state. */
public class ElfCountersTest {
	@Test
	public void appearChainsToARepeatingRun() {
		ManCounters man = new ManCounters(ManType.Super);
		man.count(499);
		assertEquals(State.APPEAR, man.getState());
		man.count(1);
		assertEquals(State.APPEAR1, man.getState());
		man.count(1500);
		man.count(560);
		assertEquals(State.RUN, man.getState());
		// 1050 ms into RUN, after its first pass, the counter is on index 5 of ManType.Super.run.
		man.count(700 + 350);
		assertEquals(State.RUN, man.getState());
		assertEquals(ManType.Super.run[5], man.getCounter().resid());
	}

	@Test
	public void enteringAStateStartsItsCounterAgain() {
		ManCounters man = new ManCounters(ManType.Super);
		man.setState(State.FALLING);
		man.count(500);
		assertTrue(man.getCounter().isOver(7));
		man.setState(State.JUMP1);
		man.count(550);
		// JUMP1 has already chained to FALLING within 550 ms. FALLING's counter started afresh, so
		// it is no longer past isOver(7).
		assertEquals(State.FALLING, man.getState());
		assertFalse(man.getCounter().isOver(7));
	}
}
