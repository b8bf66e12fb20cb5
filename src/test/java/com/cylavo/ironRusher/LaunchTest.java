/*
 * Checks start-up, quitting and resuming through the test Device. The loading screen is printed
 * first, then the title screen, Cover, comes up with its music playing and the banner visible.
 * Back on the title saves GameData before the activity finishes, and each resume passes through
 * loading again.
 */
package com.cylavo.ironRusher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;

import host.Device;
import host.DeviceTest;

import org.junit.Test;

import talroVel.basic.SoundManage;

/** Jobs 1 to 3: launch to the title screen through the loading screen, and quit. */
public class LaunchTest extends DeviceTest {
	@Test
	public void titleScreenComesUpWithMusicAndBanner() {
		assertTrue(printed().contains("screen: LoadingInterface"));
		assertEquals("Cover", screen());
		SoundManage sound = device.activity().getSoundManage();
		assertEquals("music/begin1.ogg", sound.getBackgroundMusicPath());
		// Device.field reads the private player by reflection.
		assertTrue(((MediaPlayer) Device.field(SoundManage.class, "mPlayer", sound)).isPlaying());
		View banner = (View) Device.field(MainActivity.class, "mAdView", device.activity());
		assertEquals(View.VISIBLE, banner.getVisibility());
		device.frames(1);
		assertTrue(device.drawn().contains("play"));
	}

	@Test
	public void backOnTheTitleSavesAndFinishes() {
		// A marker value that must show up in the saved copy after back.
		device.activity().gameData.gameInfo.set(51, 1234);
		device.back();
		assertTrue(device.activity().isFinishing());
		assertEquals(1234, (int) device.savedGameData().gameInfo.get(51));
	}

	@Test
	public void everyResumeLoadsAgain() {
		device.run("pause");
		device.run("resume");
		// After 60 frames of loading the title returns.
		assertEquals("LoadingInterface", screen());
		device.frames(60);
		assertEquals("Cover", screen());
	}
}
