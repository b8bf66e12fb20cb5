package com.cylavo.rotboy.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.cylavo.ironRusher.GameData;

import host.Device;
import host.DeviceTest;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import talroVel.module.honor.HonorActivity;
import talroVel.module.honor.HonorListAdapt;
import talroVel.module.more.MoreActivity;

/** Job 5: the title menu, and job 16's achievements list opened from it. */
public class CoverTest extends DeviceTest {
	@Test
	public void menuButtonsOpenTheirScreens() {
		device.tap(680, 380);
		assertEquals("ChapterSelect", screen());
		device.back();
		device.tap(680, 295);
		assertEquals("OptionPane", screen());
		device.back();
		assertEquals("Cover", screen());
		device.tap(680, 110);
		assertTrue(device.top() instanceof MoreActivity);
		device.back();
		device.frames(60);
		assertEquals("Cover", screen());
	}

	@Test
	public void releaseActsOnlyOnTheHighlightedButton() {
		device.touch(MotionEvent.ACTION_DOWN, 680, 380);
		device.touch(MotionEvent.ACTION_UP, 680, 295);
		device.frames(10);
		assertEquals("Cover", screen());
		device.touch(MotionEvent.ACTION_DOWN, 680, 380);
		device.touch(MotionEvent.ACTION_MOVE, 680, 295);
		device.touch(MotionEvent.ACTION_UP, 680, 295);
		device.frames(10);
		assertEquals("OptionPane", screen());
	}

	private Set<String> upgradeLooks() {
		Set<String> looks = new HashSet<>();
		for (int i = 0; i < 60; i++) {
			device.frames(1);
			for (String name : device.drawn())
				if (name.startsWith("upgrade"))
					looks.add(name);
		}
		return looks;
	}

	@Test
	public void shopButtonBlinksUntilTheShopIsVisited() {
		assertEquals(2, upgradeLooks().size());
		device.tap(686, 195);
		assertEquals("ShopPane", screen());
		assertEquals(1, (int) device.activity().gameData.gameInfo.get(54));
		device.back();
		assertEquals("Cover", screen());
		assertEquals(Set.of("upgrade_a"), upgradeLooks());
	}

	private boolean complete(int row) {
		ListView list = device.top().findViewById(com.norrodor.R.id.listView);
		HonorListAdapt adapt = (HonorListAdapt) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		Object[] cups = (Object[]) Device.field(HonorListAdapt.class, "mBitmapDrawables", adapt);
		return adapt.getView(row, null, list).findViewById(com.norrodor.R.id.icon).getBackground() == cups[5];
	}

	@Test
	public void trophyListsAchievementsWithProgressAndBackReturns() {
		GameData data = device.activity().gameData;
		data.gameInfo.set(20, 1);
		data.gameInfo.set(52, 75000);
		data.gameInfo.set(31, 1);
		data.gameInfo.set(51, 500000);
		data.gameInfo.set(53, 100);
		data.gameInfo.set(37, 1);
		data.gameInfo.set(50, 1000000);
		device.tap(50, 430);
		assertTrue(device.top() instanceof HonorActivity);
		List<String> rows = device.rows();
		assertEquals(24, rows.size());
		assertTrue(rows.get(11).endsWith(": ") && rows.get(12).endsWith(": 75%") && rows.get(13).endsWith(": 7%"));
		assertTrue(rows.get(14).endsWith(": 50%") && rows.get(15).endsWith(": 5%"));
		assertTrue(rows.get(17).endsWith(": ") && rows.get(18).endsWith(": 20%") && rows.get(21).endsWith(": 20%"));
		assertTrue(complete(0) && complete(11) && complete(17));
		assertFalse(complete(1) || complete(12) || complete(18));
		device.back();
		assertEquals("LoadingInterface", screen());
		device.frames(60);
		assertEquals("Cover", screen());
	}
}
