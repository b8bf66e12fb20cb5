package com.cylavo.rotboy.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import com.cylavo.ironRusher.Game;
import com.cylavo.ironRusher.RotBoy;

import host.Device;
import host.DeviceTest;

import java.io.PrintStream;
import java.util.List;

import org.junit.Test;

import talroVel.basic.SoundManage;

/** Job 17: the options screen's sound, music and control layout choices, and that they are kept. */
public class OptionPaneTest extends DeviceTest {
	private boolean musicPlaying() {
		SoundManage sound = device.activity().getSoundManage();
		return ((MediaPlayer) Device.field(SoundManage.class, "mPlayer", sound)).isPlaying();
	}

	@Test
	public void soundAndMusicSwitchOffAndStayOffAfterAPauseAndARestart() {
		device.tap(686, 295);
		assertEquals("OptionPane", screen());
		device.tap(375, 305);
		device.tap(135, 305);
		assertTrue(device.drawn().containsAll(List.of("sound_b", "music_b")));
		assertFalse(musicPlaying());
		device.run("pause");
		assertTrue(device.savedSoundData().IsPlayerOptionMute);
		assertEquals(0f, device.savedSoundData().StreamVolume, 0f);
		device.main.stop().destroy();

		device = new Device(new PrintStream(printed, true));
		device.frames(60);
		assertEquals("Cover", screen());
		assertFalse(musicPlaying());
		device.tap(686, 295);
		assertTrue(device.drawn().containsAll(List.of("sound_b", "music_b")));
		device.tap(375, 305);
		device.tap(135, 305);
		assertTrue(device.drawn().containsAll(List.of("sound_a", "music_a")));
		assertTrue(musicPlaying());
		assertFalse(device.activity().getSoundManage().isSoundMute());
	}

	@Test
	public void controlLayoutIsSavedAndTheRunUsesIt() {
		device.tap(686, 295);
		device.tap(135, 120);
		assertEquals(1, device.savedGameData().controlChoose);
		assertTrue(device.drawn().containsAll(List.of("jump_l_a", "jump_r_b")));
		device.tap(375, 120);
		assertEquals(0, device.savedGameData().controlChoose);
		device.tap(135, 120);
		device.tap(600, 400);
		assertEquals(1, device.savedGameData().controlChoose);
		device.back();
		// Play, the first level, then Play on its help panel.
		device.tap(686, 380);
		device.frames(60);
		device.tap(400, 300);
		device.frames(100);
		device.tap(680, 42);
		device.frames(40);
		assertEquals("Game", screen());
		RotBoy robot = ((Game) device.game()).mGameFrame.rb;
		assertEquals(1, Device.field(RotBoy.class, "controlType", robot));
	}
}
