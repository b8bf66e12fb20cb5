package com.cylavo.rotboy.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cylavo.ironRusher.Game;
import com.cylavo.ironRusher.GameData;
import com.cylavo.ironRusher.MainActivity;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import host.Device;
import host.DeviceTest;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** Jobs 6 to 8: the chapter carousel, the help panel before level 1 and the rank panel. */
public class ChapterSelectTest extends DeviceTest {
	private GameData data;

	@Before
	public void openChapterSelect() {
		data = device.activity().gameData;
		device.tap(680, 380);
		device.frames(30);
		assertEquals("ChapterSelect", screen());
	}

	private void arrow(boolean right, int times) {
		for (int i = 0; i < times; i++)
			device.tap(right ? 660 : 140, 260);
		device.frames(30 * times);
	}

	/** Taps the centre card; returns the chapter started, or 0. */
	private int startCentre() {
		device.tap(400, 300);
		device.frames(10);
		if (!(device.game() instanceof Game))
			return 0;
		int chapter = ((Game) device.game()).Chapter;
		device.activity().traditionalBack();
		device.frames(10);
		return chapter;
	}

	@Test
	public void arrowsTurnTheCarouselAndAnUnlockedLevelStarts() {
		data.C3BestDistance = 500;
		arrow(true, 2);
		assertTrue(device.drawn().contains("buttonl_b"));
		arrow(false, 1);
		device.tap(400, 300);
		device.frames(10);
		assertEquals(2, ((Game) device.game()).Chapter);
	}

	@Test
	public void eachLevelUnlocksAtItsThresholdAndStartsItsChapter() {
		data.helpPane = 1;
		assertEquals(3, startCentre());
		data.C3BestDistance = 499;
		data.C2BestDistance = 999;
		data.C1BestDistance = 1999;
		data.gameInfo.set(12, 99999);
		int[] chapters = { 2, 1, 4, 5 };
		for (int card = 1; card <= 4; card++) {
			arrow(true, 1);
			assertEquals(0, startCentre());
		}
		assertEquals(4, Collections.frequency(device.drawn(), "kuang_forbid"));
		data.C3BestDistance = 500;
		data.C2BestDistance = 1000;
		data.C1BestDistance = 2000;
		data.gameInfo.set(12, 100000);
		for (int card = 4; card >= 1; card--) {
			assertEquals(chapters[card - 1], startCentre());
			arrow(false, 1);
		}
		assertFalse(device.drawn().contains("kuang_forbid"));
	}

	@Test
	public void helpPanelBeforeLevel1RemembersDontShowAgain() {
		device.tap(400, 300);
		device.frames(120);
		assertTrue(device.drawn().contains("help_pane"));
		device.tap(180, 40);
		assertEquals(1, device.savedGameData().helpPane);
		assertTrue(device.drawn().contains("help_click"));
		device.tap(180, 40);
		assertEquals(0, device.savedGameData().helpPane);
		device.tap(180, 40);
		device.tap(680, 40);
		device.frames(40);
		assertEquals(3, ((Game) device.game()).Chapter);
		device.activity().traditionalBack();
		device.frames(10);
		assertEquals(3, startCentre());
	}

	private void openRank() {
		device.tap(400, 120);
		device.frames(120);
	}

	private void submit(int button) {
		device.tap(695, 250 - 40 * button);
		device.frames(40);
	}

	@Test
	public void rankPanelShowsBestsAndSubmitsToTheLeaderboard() {
		data.C3BestCoins = 7;
		data.C3BestDistance = 8;
		data.C3BestScore = 50001;
		openRank();
		assertTrue(device.drawn().containsAll(Arrays.asList("rank_pane", "rank4", "num_7", "num_8", "num_5")));
		assertEquals(4, Collections.frequency(device.drawn(), "star_a"));
		submit(0);
		assertEquals(7.0, ScoreloopManagerSingleton.get().lastScore, 0);
		assertEquals(0, (int) ScoreloopManagerSingleton.get().lastMode);
		Intent opened = device.started.get(device.started.size() - 1);
		assertEquals(LeaderboardsScreenActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(0, opened.getIntExtra("mode", -1));
	}

	@Test
	public void backAfterAClosedHelpPanelAndTheRankBackButtonCloseTheRankPanelAndShowTheBanner() {
		device.tap(400, 300);
		device.frames(120);
		device.back();
		device.frames(60);
		openRank();
		device.back();
		device.frames(60);
		assertEquals("ChapterSelect", screen());
		assertFalse(device.drawn().contains("rank_pane"));
		View banner = (View) Device.field(MainActivity.class, "mAdView", device.activity());
		openRank();
		device.frames(150);
		assertEquals(View.GONE, banner.getVisibility());
		device.tap(400, 100);
		device.frames(60);
		assertFalse(device.drawn().contains("rank_pane"));
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void rankCountsTheThresholdsTheBestScoreExceeds() {
		int[] scores = { 1000, 1001, 10001, 50000, 50001, 100001, 200001 };
		int[] ranks = { 0, 1, 2, 2, 3, 4, 5 };
		for (int i = 0; i < scores.length; i++) {
			data.C3BestScore = scores[i];
			openRank();
			assertTrue(device.drawn().contains("rank" + (ranks[i] + 1)));
			assertEquals(ranks[i] + 1, Collections.frequency(device.drawn(), "star_a"));
			device.tap(400, 100);
			device.frames(60);
			assertFalse(device.drawn().contains("rank_pane"));
		}
	}

	@Test
	public void eachSubmitButtonSendsItsLevelsBestUnderItsMode() {
		data.C3BestCoins = 101; data.C3BestDistance = 500; data.C3BestScore = 103;
		data.C2BestCoins = 201; data.C2BestDistance = 1000; data.C2BestScore = 203;
		data.C1BestCoins = 301; data.C1BestDistance = 2000; data.C1BestScore = 303;
		data.gameInfo.set(10, 401); data.gameInfo.set(11, 402); data.gameInfo.set(12, 100000);
		data.gameInfo.set(13, 501); data.gameInfo.set(14, 502); data.gameInfo.set(15, 503);
		int[] values = { 101, 500, 103, 201, 1000, 203, 301, 2000, 303, 401, 402, 100000, 501, 502, 503 };
		for (int level = 0; level < 5; level++) {
			openRank();
			for (int button = 0; button < 3; button++) {
				int mode = level * 3 + button;
				submit(button);
				assertEquals(values[mode], ScoreloopManagerSingleton.get().lastScore, 0);
				assertEquals(mode, (int) ScoreloopManagerSingleton.get().lastMode);
				assertEquals(mode, device.started.get(device.started.size() - 1).getIntExtra("mode", -1));
				device.back();
				device.frames(60);
			}
			device.back();
			device.frames(60);
			arrow(true, 1);
		}
	}
}
