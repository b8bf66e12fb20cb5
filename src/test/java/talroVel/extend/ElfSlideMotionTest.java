/*
 * Reading getYOffset returns the sum of distanceY over the scrolls since the last read, then
 * clears it: 10 + 5 gives 15, and the next read gives 0.
 */
package talroVel.extend;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The slide offset read once a frame. */
public class ElfSlideMotionTest {
	@Test
	public void scrollsBetweenTwoReadsAllCount() {
		ElfSlideMotion slide = new ElfSlideMotion();
		slide.onScroll(null, null, 0, 10);
		slide.onScroll(null, null, 0, 5);
		assertEquals(15, slide.getYOffset(), 0);
		assertEquals(0, slide.getYOffset(), 0);
	}
}
