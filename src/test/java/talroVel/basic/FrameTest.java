/*
 * Checks the three hit tests of one Frame, built with 10, 20, 100 and 50, first unscaled and then
 * after setFrameScale(2, 2).
 */
package talroVel.basic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Hit tests on a frame's y-up rectangle. */
public class FrameTest {
	@Test
	public void hitTestsFindPointsInsideTheRectangle() {
		Frame frame = new Frame(null, ElfType.MEDIUM_SHOT, 10, 20, 100, 50);
		assertTrue(frame.isInFrame(60, 45));
		assertFalse(frame.isInFrame(60, 75));
		assertTrue(frame.isLogicInFrame(50, 25));
		// Only isScreenInFrame runs after the scale is set, so only the screen test is checked
		// against the scaled frame.
		frame.setFrameScale(2, 2);
		assertTrue(frame.isScreenInFrame(150, 45));
		assertFalse(frame.isScreenInFrame(180, 45));
	}
}
