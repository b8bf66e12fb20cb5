package talroVel.extend;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bitmap cache with an image larger than half its limit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
public class BitmapResTest {
	@Test
	public void aLargeImageLoadsIntoAnEmptyCache() {
		Resources res = Resources.getSystem();
		// The platform's wallpaper, 1728x1920 at this width.
		int id = com.android.internal.R.drawable.default_wallpaper;
		assertEquals(1728, BitmapRes.load(res, id).getWidth());
	}
}
