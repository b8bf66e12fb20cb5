/*
 * Starts level 1 as a player does and checks the run's controls, pickups, floor and HUD, using
 * state on Game, GameFrame and RotBoy plus the drawn image names. Its static helpers startLevel,
 * setDistance and digits are shared with GameOverTest. Pickups and obstacles are built directly
 * and placed on or ahead of the robot, so their effects do not depend on where pickups spawn at
 * random.
 */
package com.cylavo.ironRusher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.cylavo.rotboy.buff.Buff;
import com.cylavo.rotboy.buff.BuffType;
import com.cylavo.rotboy.buff.Coin;
import com.cylavo.rotboy.buff.EnergySquare;

import host.Device;
import host.DeviceTest;

import org.junit.Test;

import talroVel.extend.count.ElfCounter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 9 to 11: a run started as the player starts it, its controls, pickups and HUD. */
public class RunTest extends DeviceTest {
	/** Title Play, the level 1 card, the help panel's Play, then the robot's entrance. */
	static Game startLevel(Device device) {
		device.tap(680, 380); // Play
		device.frames(30);
		device.tap(400, 300); // the centre card
		device.frames(120);
		device.tap(682, 42); // the help panel's Play
		device.frames(180);
		// Valid only once the frames above have reached the run screen.
		return (Game) device.game();
	}

	/** The robot's x on screen; it runs at C.INIT_POSITION.x. */
	static float screenX(Game game) {
		GameFrame frame = game.mGameFrame;
		// Logic to screen: screen x equals logic x minus the frame's logic centre plus its screen
		// centre.
		return frame.rb.getCentreX() - frame.getLogicCentreX() + frame.getFrameCentreX();
	}

	/** Moves the run's distance counter on to the given metres; reaching them by running is slow. */
	static void setDistance(Game game, int metres) throws ReflectiveOperationException {
		java.lang.reflect.Field gameDis = GameFrame.class.getDeclaredField("gameDis");
		gameDis.setAccessible(true);
		// The counter holds 70 per metre; for example, 201 m writes 14070.
		gameDis.setFloat(game.mGameFrame, metres * 70);
	}

	static List<String> digits(String prefix, int n) {
		List<String> names = new ArrayList<>();
		// One name per decimal digit; for example, digits("num_", 105) gives num_1, num_0, num_5.
		for (char c : String.valueOf(n).toCharArray())
			names.add(prefix + c);
		return names;
	}

	@Test
	public void jumpDoubleJumpAndHoverWhileHeldOnTheRight() {
		RotBoy rb = startLevel(device).mGameFrame.rb;
		assertTrue(rb.onFloor);
		device.tap(700, 100);
		assertEquals(State.JUMP1, rb.manCounter.getState());
		// A second touch down while airborne is the double jump.
		device.touch(MotionEvent.ACTION_DOWN, 700, 100);
		assertEquals(State.JUMP2, rb.manCounter.getState());
		device.frames(30);
		// Held for 30 frames, the robot hovers.
		assertEquals(1, rb.fly);
		float stamina = rb.stamina;
		assertTrue(stamina < C.STAMINA_TYPE[1].x);
		device.frames(25);
		// Hover drains STAMINA_FLY_CONSUME per second; 25 frames of 16 ms are 0.4 s.
		assertEquals(stamina - C.STAMINA_FLY_CONSUME * 25 * 16 / 1000f, rb.stamina, 0.1f);
		device.touch(MotionEvent.ACTION_UP, 700, 100);
		// Release ends hovering, and stamina then stays put.
		assertEquals(State.FLY3, rb.manCounter.getState());
		assertEquals(0, rb.fly);
		stamina = rb.stamina;
		device.frames(10);
		assertEquals(stamina, rb.stamina, 0f);
	}

	@Test
	public void rushOnTheLeftCostsStaminaAndPullsBack() {
		Game game = startLevel(device);
		RotBoy rb = game.mGameFrame.rb;
		// With the default layout a left tap rushes and pushes the robot ahead of its screen
		// position.
		device.tap(100, 100);
		assertTrue(rb.RUSH && rb.StrongMan);
		assertTrue(screenX(game) > C.INIT_POSITION.x + 100);
		device.frames(20);
		// Stamina drops by STAMINA_RUSH, within 5.
		assertEquals(C.STAMINA_TYPE[1].x - C.STAMINA_RUSH, rb.stamina, 5f);
		device.frames(60);
		assertFalse(rb.RUSH);
		// After 80 frames the rush is over and the robot is back at INIT_POSITION.x.
		assertEquals(C.INIT_POSITION.x, screenX(game), 0.5f);
		assertFalse(game.gameFail);
	}

	@Test
	public void theOtherLayoutJumpsOnTheLeftAndRushesOnTheRightThroughAnObstacle() {
		// Layout 1 swaps the sides, so the left tap now jumps.
		device.activity().gameData.controlChoose = 1; // as the option screen sets it
		Game game = startLevel(device);
		RotBoy rb = game.mGameFrame.rb;
		device.tap(100, 100);
		assertEquals(State.JUMP1, rb.manCounter.getState());
		assertFalse(rb.RUSH);
		device.frames(60);
		// A type 1 block 150 units ahead; rushing into it breaks it instead of ending the run.
		Block block = new Block(game, game.mGameFrame, 1);
		block.setCentre(rb.getCentreX() + 150, rb.getCentreY());
		game.mGameFrame.add(block);
		device.tap(700, 100);
		assertTrue(rb.RUSH);
		device.frames(10);
		assertEquals(1, game.GameBreaking);
		assertFalse(block.isSpriteValid());
		assertFalse(rb.blocked || game.gameFail);
	}

	/** Pickups are placed on the robot and given one step; where they spawn is random. */
	@Test
	public void pickupsAddCoinsStaminaAndBuffsWithBarsAndIcons() {
		Game game = startLevel(device);
		GameFrame frame = game.mGameFrame;
		RotBoy rb = frame.rb;
		int coins = game.GameCoin;
		for (int type = 1; type <= 2; type++) {
			Coin coin = new Coin(game, frame, type);
			coin.setCentre(rb.getCentreX(), rb.getCentreY());
			// calc(0) checks overlap with the robot without adding the coin to the frame.
			coin.calc(0);
			assertFalse(coin.isSpriteValid());
		}
		// Types 1 and 2 add 200 and 100 coins.
		assertEquals(coins + 200 + 100, game.GameCoin);
		for (float before : new float[] {50, 100}) {
			rb.stamina = before;
			EnergySquare energy = new EnergySquare(game, frame);
			energy.setCentre(rb.getCentreX(), rb.getCentreY());
			energy.calc(0);
			// Energy is capped at STAMINA_TYPE[1].x, so 100 may not reach the full sum.
			assertEquals(Math.min(before + C.STAMINA_ENERGY, C.STAMINA_TYPE[1].x), rb.stamina, 0f);
		}
		Coin far = new Coin(game, frame, 1);
		far.setCentre(rb.getCentreX() + 300, rb.getCentreY() + 100);
		// Added to the frame, so the magnet buff can pull it upward toward the robot.
		frame.add(far);
		float speed = game.FrameSpeed;
		for (BuffType type : BuffType.values()) {
			Buff buff = new Buff(game, frame, type);
			buff.setCentre(rb.getCentreX(), rb.getCentreY());
			buff.calc(0);
		}
		device.frames(2);
		assertEquals(200, game.speedUp_Num, 0f);
		assertEquals(200, game.speedDown_Num, 0f);
		assertEquals(1, rb.MagnetMan);
		assertTrue(far.getCentreY() < rb.getCentreY() + 100);
		assertEquals(1.2f, game.jumpSpeedRate, 0f);
		assertEquals(1.4f, game.gameGRate, 0f);
		assertTrue(rb.FLY_MODE);
		assertEquals(6, rb.buffBarList.size());
		List<String> drawn = device.drawn();
		assertEquals(6, drawn.stream().filter("buff_full"::equals).count());
		// The six buff icons are drawn between pause and stamina_empty, in BuffType order.
		assertEquals(Arrays.asList("speed_buff", "slow_buff", "s5", "jump_buff_2", "heavy_buff", "fei_buff"),
				drawn.subList(drawn.indexOf("pause") + 1, drawn.indexOf("stamina_empty")));
		device.frames(100);
		// Expected as twice the earlier speed plus the 200 speed-up less the 200 slow-down.
		assertEquals(speed * 2 + 200 - 200, game.FrameSpeed, 0f);
		device.frames(220);
		// Jump and gravity rates are back, so their product is 1.
		assertEquals(1f, game.jumpSpeedRate * game.gameGRate, 0f);
		assertEquals(0, game.speedUp_Num + game.speedDown_Num, 0f);
		// Two of the six bars remain after 320 frames.
		assertEquals(2, rb.buffBarList.size());
	}

	/** A landing dip while the floor shifts: the floor ends moved by the shift alone. */
	@Test
	public void aLandingDipDuringAFloorShiftLeavesNoDrift() throws ReflectiveOperationException {
		Game game = startLevel(device);
		setDistance(game, 1001); // floors shift only past their change distance
		Floor floor = game.mGameFrame.currentFloor;
		float top = floor.getTopY();
		// changeCounter holds 60 for its 300 ms life; downCounter goes from 0 to -10 and back over
		// 200 ms, its life.
		Object[] counters = { "changeCounter", new ElfCounter(60, 60, 300, 300), "downCounter",
				new ElfCounter(0, -10, 100, 200, ElfCounter.Mode.RELOOP, ElfCounter.Inter.Linear) };
		for (int i = 0; i < counters.length; i += 2) {
			java.lang.reflect.Field f = Floor.class.getDeclaredField((String) counters[i]);
			f.setAccessible(true);
			f.set(floor, counters[i + 1]);
		}
		device.frames(25);
		// The expected rise is 18 × 60 × 16 / 1000 = 17.28, within 1, with the dip having returned
		// to 0.
		assertEquals(top + 18 * 60 * 16 / 1000f, floor.getTopY(), 1f);
	}

	@Test
	public void hudShowsStaminaDistanceCoinsAndItsBanners() throws Exception {
		// A best of 1 m, so the HUD's break_dis and six_side_star are expected from the start.
		device.activity().gameData.C3BestDistance = 1;
		Game game = startLevel(device);
		List<String> drawn = device.drawn();
		assertTrue(drawn.contains("break_dis") && drawn.contains("six_side_star"));
		List<String> numbers = new ArrayList<>(digits("num_", game.GameDis));
		numbers.addAll(digits("num_", game.GameCoin));
		// The distance digits, then the coin digits, follow directly after cc.
		int cc = drawn.indexOf("cc") + 1;
		assertEquals(numbers, drawn.subList(cc, cc + numbers.size()));
		assertTrue(drawn.contains("stamina_full"));

		// Just short of 500 m; 20 frames later the level 2 unlock banner is drawn.
		setDistance(game, 499);
		device.frames(20);
		assertTrue(device.drawn().contains("game_level2_unlock"));

		device.tap(700, 100);
		assertTrue(device.drawn().contains("First_Jump"));
		// Below STAMINA_MIN the HUD shows stamina_lack and action_off.
		game.mGameFrame.rb.stamina = C.STAMINA_MIN - 10;
		device.frames(1);
		assertTrue(device.drawn().containsAll(Arrays.asList("stamina_lack", "action_off")));
	}
}
