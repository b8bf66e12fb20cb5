/*
 * Checks the banner's visibility and placement on each screen, and that offer-wall points reach
 * the coin total. The banner is read after the given frames as its visibility constant plus
 * whether ALIGN_PARENT_RIGHT is set. Points are set by writing the static tapPoints field of
 * TapjoyConnect by reflection, and the @After method puts them back to 0 so that later tests start
 * without points.
 */
package com.cylavo.ironRusher;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RelativeLayout;

import host.Device;
import host.DeviceTest;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** Jobs 4 and 19: the banner per screen, and coins from the offer wall. */
public class MainActivityTest extends DeviceTest {
	private View banner() {
		return (View) Device.field(MainActivity.class, "mAdView", device.activity());
	}

	/** VISIBLE, INVISIBLE or GONE, and "right" or "centre" by its layout. */
	private String banner(int frames) {
		device.frames(frames);
		RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) banner().getLayoutParams();
		// getRule gives 0 when the rule is unset, so any other value counts as right.
		return banner().getVisibility() + (at.getRule(RelativeLayout.ALIGN_PARENT_RIGHT) != 0 ? " right" : " centre");
	}

	@Test
	public void theBannerIsShownMovedAndHiddenPerScreen() {
		String right = View.VISIBLE + " right";
		assertEquals(right, banner(1));
		device.tap(686, 295);
		assertEquals(right, banner(1));
		device.back();
		device.tap(686, 195);
		assertEquals(View.GONE + " centre", banner(150));
		device.back();
		assertEquals(right, banner(1));
		device.run("pause");
		device.run("resume");
		// Just after resume the banner is invisible during loading, then visible again 60 frames
		// later.
		assertEquals(View.INVISIBLE + " right", banner(1));
		assertEquals(right, banner(60));
		// Play, then the first level's help panel: the banner slides away, and comes back with it.
		device.tap(686, 380);
		assertEquals(right, banner(60));
		device.tap(400, 300);
		assertEquals(View.GONE + " centre", banner(150));
		device.back();
		assertEquals(View.VISIBLE + " centre", banner(1));
		// A run hides it, and its pause menu shows it.
		device.frames(60);
		device.tap(400, 300);
		device.frames(100);
		device.tap(680, 42);
		assertEquals(View.GONE + " centre", banner(150));
		assertEquals("Game", screen());
		device.back();
		assertEquals(View.VISIBLE + " centre", banner(1));
	}

	private void setTapPoints(int points) throws ReflectiveOperationException {
		Field f = Class.forName("com.tapjoy.TapjoyConnect").getDeclaredField("tapPoints");
		// The field is private and static, hence setAccessible and the null target.
		f.setAccessible(true);
		f.setInt(null, points);
	}

	@After
	public void noPoints() throws ReflectiveOperationException {
		setTapPoints(0);
	}

	@Test
	public void theOfferWallOpensAndOnlyGrowthOfItsPointsIsCredited() throws Exception {
		List<Integer> info = device.activity().gameData.gameInfo;
		// A known coin total at index 51 to credit against.
		info.set(51, 100);
		device.tap(686, 195);
		device.tap(620, 120);
		assertEquals("com.tapjoy.TapjoyOffersActivity",
				device.started.get(device.started.size() - 1).getComponent().getClassName());
		setTapPoints(50);
		device.back();
		// 50 points credit 50, giving 150, and 50 is kept at index 56 as points already counted.
		assertEquals(List.of(150, 50), List.of(info.get(51), info.get(56)));
		setTapPoints(30);
		device.run("pause");
		device.run("resume");
		// A drop to 30 credits nothing.
		assertEquals(List.of(150, 50), List.of(info.get(51), info.get(56)));
		setTapPoints(80);
		device.run("pause");
		device.run("resume");
		// 80 credits only the 30 above the 50 last counted: 150 + 30 = 180.
		assertEquals(List.of(180, 80), List.of(info.get(51), info.get(56)));
	}
}
