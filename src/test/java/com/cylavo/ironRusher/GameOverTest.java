/*
 * Drives the game through the test Device from DeviceTest with taps at screen coordinates, back
 * presses, lifecycle runs and frame steps. It then checks the drawn image names, the intents the
 * app started, the saved GameData and the leaderboard's last submission. Runs begin through
 * RunTest.startLevel, and seed fixes the shared Random in ElfRandom so that the randomly chosen
 * third button is known in advance. The later tests build Game and GameOver directly and call
 * update, so scoring, bests, unlocks and achievement flags are checked without any touch input.
 */
package com.cylavo.ironRusher;

import static com.cylavo.ironRusher.RunTest.digits;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import host.Device;
import host.DeviceTest;

import org.junit.Test;

import talroVel.extend.ElfRandom;
import talroVel.module.honor.ElfHonorAdapt;
import talroVel.module.more.MoreActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Jobs 12 to 14 and 16: pausing, the end of a run, the rate prompt and achievements. */
public class GameOverTest extends DeviceTest {
	/** The pause menu's and the game-over panel's third button is share or more, by ElfRandom. */
	private static void seed(long seed) {
		((Random) Device.field(ElfRandom.class, "random", null)).setSeed(seed);
	}

	/**
	 * The intent the app asked to start most recently; with none started, the get fails with an
	 * index error.
	 */
	private Intent lastStarted() {
		return device.started.get(device.started.size() - 1);
	}

	/** Plays on without input until the run ends; level 1 has no obstacles before 100 m. */
	private void fall(Game game) {
		// Bounded at 500 steps of ten frames, so a run that never ends cannot hang the test.
		for (int i = 0; i < 500 && !game.gameFail; i++)
			device.frames(10);
		// The run must not have ended by hitting an obstacle.
		assertFalse(game.mGameFrame.rb.blocked);
	}

	/** The game-over panel's numbers: distance, coins, score, best coins, best distance, best score. */
	private List<String> panelNumbers() {
		List<String> numbers = new ArrayList<>();
		// Keeps draw order, so the result can be compared against an expected digit sequence.
		for (String name : device.drawn())
			if (name.startsWith("number_"))
				numbers.add(name);
		return numbers;
	}

	private static List<String> numbers(int... values) {
		List<String> names = new ArrayList<>();
		// Concatenates each value's digit images in turn; for example, numbers(12, 3) gives
		// number_1, number_2, number_3.
		for (int v : values)
			names.addAll(digits("number_", v));
		return names;
	}

	@Test
	public void pauseMenuFromTheButtonBackOrTheAppPausing() {
		Game game = RunTest.startLevel(device);
		device.tap(22, 458); // the pause button; the menu slides in
		// Waits for the menu's slide-in before its images are checked.
		device.frames(100);
		assertTrue(game.isFakePause());
		assertTrue(device.drawn().containsAll(asList("pause_back", "pause_resum", "pause_back0")));
		int distance = game.GameDis;
		// An unchanged distance over 30 frames shows that the run is frozen while paused.
		device.frames(30);
		assertEquals(distance, game.GameDis);
		device.tap(228, 210); // Resume
		assertFalse(game.isFakePause());
		device.frames(30);
		// After Resume the distance grows again.
		assertTrue(game.GameDis > distance);

		// With this seed the third button is expected to be share, which the next check confirms.
		seed(4985);
		device.back();
		device.frames(100);
		assertTrue(device.drawn().contains("pause_share"));
		// The third button; share starts a chooser that wraps an ACTION_SEND intent.
		device.tap(583, 210);
		assertEquals(Intent.ACTION_CHOOSER, lastStarted().getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) lastStarted().getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		// Back from the share closes the pause frame and leaves the game unpaused.
		device.back();
		assertNull(game.mPauseFrame);
		assertFalse(game.isFakePause());

		// With this seed the third button is expected to be More instead.
		seed(1);
		device.run("pause");
		device.run("resume");
		// Resuming the activity shows the loading screen again, so these frames let it come back
		// to the very same Game, still paused.
		device.frames(200);
		assertSame(game, device.game());
		assertTrue(game.isFakePause());
		assertTrue(device.drawn().contains("pause_more"));
		device.tap(583, 210);
		// More starts MoreActivity by its class name.
		assertEquals(MoreActivity.class.getName(), lastStarted().getComponent().getClassName());
		device.back();
		device.frames(200);
		device.tap(417, 210); // Main
		// screen() comes from DeviceTest and names the current screen.
		assertEquals("ChapterSelect", screen());
	}

	@Test
	public void aFallEndsTheRunWithCountUpBestsTotalsAndTheLeaderboard() {
		Game game = RunTest.startLevel(device);
		fall(game);
		device.frames(120);
		// The score is ten per metre plus coins; for example, 37 m and 1250 coins give 1620.
		int distance = game.GameDis, coins = game.GameCoin, score = distance * 10 + coins;
		// At 120 frames the panel still shows distance and coins, with the score at 0, while the
		// bests already hold this run.
		assertEquals(numbers(distance, coins, 0, coins, distance, score), panelNumbers());
		device.frames(200);
		List<String> drawn = device.drawn();
		// 200 frames later distance and coins have counted down to 0, and the score has counted up
		// to its total.
		assertEquals(numbers(0, 0, score, coins, distance, score), panelNumbers());
		// Three game_over_ images when coins were earned, two otherwise.
		assertEquals(coins > 0 ? 3 : 2, drawn.stream().filter(n -> n.startsWith("game_over_")).count());
		// No rate prompt, which needs a run past 200 m, as in runPast200m.
		assertFalse(drawn.contains("zjm_back"));
		GameData saved = device.savedGameData();
		// Chapter 3's bests and the totals at gameInfo 50 to 52 equal this first run.
		assertEquals(asList(score, coins, distance), asList(saved.C3BestScore, saved.C3BestCoins, saved.C3BestDistance));
		assertEquals(asList(score, coins, distance), saved.gameInfo.subList(50, 53));
		assertEquals(score, ScoreloopManagerSingleton.get().lastScore, 0);
		// Chapter 3 goes to leaderboard mode 2, matching the table in the scoring test.
		assertEquals(2, (int) ScoreloopManagerSingleton.get().lastMode);

		device.tap(228, 95); // Retry; Menu is at 417, Share or More at 583
		// Retry builds a new Game for the same chapter.
		Game retry = (Game) device.game();
		assertNotSame(game, retry);
		assertEquals(3, retry.Chapter);
		device.frames(180);
		fall(retry);
		device.frames(120);
		// The third button comes from the unseeded Random here, so both outcomes are handled.
		if (device.drawn().contains("banner_share")) {
			device.tap(583, 95);
			assertEquals(Intent.ACTION_CHOOSER, lastStarted().getAction());
		} else {
			device.tap(583, 95);
			assertEquals(MoreActivity.class.getName(), lastStarted().getComponent().getClassName());
			// Back from MoreActivity, then frames for the panel to return before Menu is tapped.
			device.back();
			device.frames(100);
		}
		device.tap(417, 95);
		assertEquals("ChapterSelect", screen());
	}

	@Test
	public void hittingAnObstacleEndsTheRun() {
		Game game = RunTest.startLevel(device);
		RotBoy rb = game.mGameFrame.rb;
		// A type 2 block 100 units ahead at the robot's height, so it is hit within 30 frames.
		Block block = new Block(game, game.mGameFrame, 2);
		block.setCentre(rb.getCentreX() + 100, rb.getCentreY());
		game.mGameFrame.add(block);
		device.frames(30);
		assertTrue(rb.blocked && game.gameFail);
		// The robot's state machine shows the block-type-2 state.
		assertEquals(State.BLOCK2, rb.manCounter.getState());
		device.frames(70);
		assertTrue(device.drawn().contains("game_over"));
		// As the first run, its distance becomes the saved best.
		assertEquals(game.GameDis, device.savedGameData().C3BestDistance);
	}

	/** Ends a run of level 1 past 200 m and waits until the rate prompt has slid in. */
	private void runPast200m() throws ReflectiveOperationException {
		Game game = RunTest.startLevel(device);
		// Jumps the distance counter to 201 m rather than running there.
		RunTest.setDistance(game, 201);
		for (int i = 0; i < 500 && !game.gameFail; i++)
			device.frames(10);
		// 420 frames let the rate prompt slide in fully.
		device.frames(420);
		assertTrue(device.drawn().containsAll(asList("zjm_back", "zjm_go", "zjm_convert")));
	}

	@Test
	public void rateNowOpensTheMarketForThisAppAndIsRemembered() throws Exception {
		runPast200m();
		device.tap(280, 160); // Rate now
		assertEquals(Intent.ACTION_VIEW, lastStarted().getAction());
		// The market URI names this app's package.
		assertEquals("market://details?id=com.cylavo.ironRusher", lastStarted().getDataString());
		// Rating sets ratePane to 1 in the saved data.
		assertEquals(1, device.savedGameData().ratePane);
	}

	@Test
	public void laterDismissesTheRatePrompt() throws Exception {
		runPast200m();
		device.tap(520, 160); // Later
		device.frames(200);
		assertFalse(device.drawn().contains("zjm_back"));
		// Later starts nothing and leaves ratePane at 0.
		assertTrue(device.started.isEmpty());
		assertEquals(0, device.savedGameData().ratePane);
		device.tap(417, 95);
		assertEquals("ChapterSelect", screen());
	}

	@Test
	public void achievementsFromTheRunAndTheTotalsAreSavedAndListedAsComplete() {
		// Sets the distance total at index 52 before the run, which the completion states listed
		// at the end depend on.
		device.activity().gameData.gameInfo.set(52, 49990);
		Game game = RunTest.startLevel(device);
		// A tap, a second touch held for 40 frames, then release: jump, double jump and hover,
		// which set gameInfo 20 to 22.
		device.tap(700, 100);
		device.touch(MotionEvent.ACTION_DOWN, 700, 100);
		device.frames(40);
		device.touch(MotionEvent.ACTION_UP, 700, 100);
		assertEquals(asList(1, 1, 1), device.savedGameData().gameInfo.subList(20, 23));
		for (int i = 0; i < 500 && !game.gameFail; i++)
			device.frames(10);
		device.frames(125);
		// Index 31 is set once the run has ended.
		assertEquals(1, (int) device.savedGameData().gameInfo.get(31));

		device.tap(417, 95); // Menu, then Back to the title and its trophy
		device.back();
		device.tap(50, 430);
		// The honour list on the top activity.
		ListView list = device.top().findViewById(com.norrodor.R.id.listView);
		for (int row = 0; row < 13; row++) {
			// Items are indexed after the header views.
			Object item = list.getAdapter().getItem(row + list.getHeaderViewsCount());
			boolean complete = ((ElfHonorAdapt.IElfHonorItem) item).getCompleteDegree() >= 100;
			// Only rows 0 to 2 and row 11 are complete.
			assertEquals("row " + row, row < 3 || row == 11, complete);
		}
		// Row 12 shows partial progress as text.
		assertTrue(device.rows().get(12).endsWith(": 50%"));
	}

	@Test
	public void theScoreIsTenAMetrePlusCoinsAndOnlyANewBestGoesToTheLeaderboard() {
		MainActivity activity = device.activity();
		ScoreloopManagerSingleton leaderboard = ScoreloopManagerSingleton.get();
		// Pairs of chapter and the leaderboard mode expected for it.
		int[][] chapterAndMode = {{3, 2}, {2, 5}, {1, 8}, {4, 11}, {5, 14}};
		for (int[] chapter : chapterAndMode) {
			Game game = new Game(activity, chapter[0]);
			// 37 m and 1250 coins give 37 × 10 + 1250 = 1620.
			game.GameDis = 37;
			game.GameCoin = 1250;
			new GameOver(game);
			// One update lets GameOver submit.
			game.update(16);
			assertEquals(1620, leaderboard.lastScore, 0);
			assertEquals(chapter[1], (int) leaderboard.lastMode);
		}
		GameData saved = device.savedGameData();
		assertEquals(asList(1620, 1620, 1620), asList(saved.C1BestScore, saved.C2BestScore, saved.C3BestScore));
		// gameInfo 10 to 15 hold coins, distance and score for two chapters; 50 to 52 sum all five
		// runs.
		assertEquals(asList(1250, 37, 1620, 1250, 37, 1620), saved.gameInfo.subList(10, 16));
		assertEquals(asList(5 * 1620, 5 * 1250, 5 * 37), saved.gameInfo.subList(50, 53));

		// With lastMode cleared, a second equal score for chapter 3 must submit nothing, since it
		// is no new best.
		leaderboard.lastMode = null;
		Game same = new Game(activity, 3);
		same.GameDis = 37;
		same.GameCoin = 1250;
		new GameOver(same);
		same.update(16);
		assertNull(leaderboard.lastMode);
	}

	@Test
	public void unlocksAndAchievementsComeAtTheirThresholdsOnce() {
		MainActivity activity = device.activity();
		List<Integer> info = activity.gameData.gameInfo;
		Game game = new Game(activity, 4);
		game.GameCoin = 99999;
		// At 99999 coins index 12 stays 0; at 100000 the value is stored and saved.
		game.update(16);
		assertEquals(0, (int) info.get(12));
		game.GameCoin = 100000;
		game.update(16);
		assertEquals(100000, (int) device.savedGameData().gameInfo.get(12));

		game.GameDis = 2999;
		game.GameCoin = 10000;
		// Returns true when it sets new flags; an unchanged second call returns false.
		assertTrue(game.checkAchieveGame());
		assertEquals(asList(1, 1, 0, 0, 1, 0, 0, 0), device.savedGameData().gameInfo.subList(23, 31));
		assertFalse(game.checkAchieveGame());

		// Totals written directly; checkAchieve then sets flags 31, 32, 37 and 41 among 31 to 43.
		info.set(50, 5000000);
		info.set(51, 999999);
		info.set(52, 100000);
		info.set(53, 100);
		game.checkAchieve();
		assertEquals(asList(1, 1, 0, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0), info.subList(31, 44));
	}
}
