/*
 * Checks region lookup after start-up. Each key of T yields a region whose path is its T name, and
 * a drawable id yields a single cached region sized like the drawable.
 */
package talroVel.opengl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.cylavo.ironRusher.R;
import com.cylavo.ironRusher.T;

import host.DeviceTest;

import org.junit.Test;

import java.util.Map;

/** Regions as the game asks for them after the start-up load. */
public class TextureRegionManagerTest extends DeviceTest {
	@Test
	public void everyKeyOfTResolvesToItsRegionOfItsAtlas() {
		for (Map.Entry<String, Integer> key : new T().getKeys().entrySet()) {
			TextureRegion region = TextureRegionManager.getTextureRegion(key.getValue());
			assertEquals(key.getKey(), region.getPath());
		}
	}

	@Test
	public void aDrawableIdResolvesOnceToItsImage() {
		TextureRegion number = TextureRegionManager.getTextureRegion(R.drawable.number_7);
		assertEquals(device.activity().getResources().getDrawable(R.drawable.number_7).getIntrinsicWidth(),
				number.width(), 0);
		// A second lookup returns the same object, so the region is cached.
		assertSame(number, TextureRegionManager.getTextureRegion(R.drawable.number_7));
		// A string id is not a drawable, so there is no region.
		assertNull(TextureRegionManager.getTextureRegion(R.string.app_name));
	}
}
