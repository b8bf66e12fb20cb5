/*
 * Runs ElfCounter with counts in milliseconds: a viscous slide that stays at its end, a reloop
 * dip, a looping spin, a sequence of frame ids and a point counter made by reset.
 */
package talroVel.extend.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import talroVel.extend.count.ElfCounter.Inter;
import talroVel.extend.count.ElfCounter.Mode;

/** Slides of the menus, Floor's landing dip, LightBg's spin, Block's frames, Circle's star. */
@RunWith(RobolectricTestRunner.class)
public class ElfCounterTest {
	@Test
	public void viscousSlideSettlesAtItsEndAndStays() {
		ElfCounter slide = new ElfCounter(-400, 400, 1500, -1, Mode.STAY, Inter.Viscous);
		slide.count(750);
		// Half of 1500 ms reads 200, three quarters of the way from -400 to 400. The viscous curve
		// is ahead of linear at the midpoint.
		assertEquals(200, slide.value(), 1e-3);
		slide.count(750);
		assertEquals(400, slide.value(), 1e-3);
		slide.count(100000);
		assertEquals(400, slide.value(), 1e-3);
		assertFalse(slide.isDead());
	}

	@Test
	public void reloopGoesBackLoopStartsOver() {
		ElfCounter dip = new ElfCounter(0, -10, 100, 200, Mode.RELOOP, Inter.Linear);
		dip.count(100);
		assertEquals(-10, dip.value(), 1e-4);
		dip.count(75);
		// After reaching -10 at 100 ms, the counter runs back toward 0 at the same speed: 75 ms
		// later it is at -10 + 7.5 = -2.5.
		assertEquals(-2.5f, dip.value(), 1e-4);
		dip.count(25);
		assertTrue(dip.isDead());
		ElfCounter spin = new ElfCounter(0, 360, 4000, Float.MAX_VALUE);
		spin.count(5000);
		// 5000 ms on a 4000 ms loop leaves 1000 ms, a quarter of 360.
		assertEquals(90, spin.value(), 1e-3);
		assertFalse(spin.isDead());
	}

	@Test
	public void framesFollowTheRate() {
		ElfCounter grow = new ElfCounter(new int[]{562, 611, 586, 565, 570}, 400, 400);
		assertEquals(562, grow.resid());
		grow.count(250);
		// 250 of 400 ms is 0.625. Across five ids that is 3.125, which gives index 3, id 565.
		assertEquals(0.625f, grow.rate(), 1e-6);
		assertEquals(565, grow.resid());
		grow.count(149);
		// 399 ms gives 0.9975 × 5 = 4.99, index 4, the last id.
		assertEquals(570, grow.resid());
		grow.count(1);
		assertTrue(grow.isDead());
	}

	@Test
	public void resetWithPointsMakesAPointCounter() {
		ElfCounter star = new ElfCounter(0, 0, 0, 0, Mode.STAY, Inter.Viscous);
		assertTrue(star.isDead());
		star.reset(new PointF(10, 20), new PointF(70, 80), 2500, 2500);
		star.count(1250);
		// 1250 of 2500 ms reads 0.75 of the way on each axis: 10 + 45 and 20 + 45. This is the
		// same share as the viscous slide at half its time.
		assertEquals(55, star.getX(), 1e-3);
		assertEquals(65, star.getY(), 1e-3);
	}
}
