package talroVel.extend;

import static org.junit.Assert.assertEquals;

import android.graphics.PathMeasure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rounded outline of a scaled rect. */
@RunWith(RobolectricTestRunner.class)
public class ElfRectTest {
	@Test
	public void scaledCornersFollowTheScaledRadius() {
		ElfRect rect = new ElfRect(100, 60, 10);
		rect.setScale(2, 2, 2);
		// Straight edges of a 200x120 rect less its corners, and four quarter circles of radius
		// 20 in ten chords each.
		float expected = 2 * (200 - 40) + 2 * (120 - 40) + 4 * 10 * 40 * (float) Math.sin(Math.PI / 40);
		assertEquals(expected, new PathMeasure(rect.getPath(), false).getLength(), 0.01f);
	}
}
