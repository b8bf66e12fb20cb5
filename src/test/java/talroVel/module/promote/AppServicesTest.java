/*
 * Drives the game on the host device against the local app-services server to check the more-games
 * list, the promotion pane, the install report, the launcher shortcut, and what happens with no
 * server or no cache. Each test starts as a new process: setup waits for the launch's list load,
 * then clears the AppInfoManager singleton by reflection so the next getSingleton asks again.
 * serverGone cuts the server off by moving the proxy port to a closed one, and restore puts the
 * saved port back because the property is process-wide. Waiting is done by polling through
 * waitFor.
 */
package talroVel.module.promote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import appservices.AppServicesServer;

import com.norrodor.R;

import host.DeviceTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import talroVel.basic.DataStore;
import talroVel.module.shortcut.ShortCut;
import talroVel.module.statistics.CheckData;
import talroVel.module.statistics.ElfCheckIn;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * Jobs 15, 20 and 22 against the app-services stand-in: the more-games list, the promotion
 * popup, the install report and the launcher shortcut, and the offline paths they rest on.
 */
public class AppServicesTest extends DeviceTest {
	/**
	 * The file the list is saved to once loaded, and read back when the server can't be reached.
	 */
	private static final File CACHE = new File("data/data/com.cylavo.ironRusher/promote.dat");
	private String proxyPort;

	@Before
	public void freshProcess() throws Exception {
		// Saved because serverGone overwrites this system property for the rest of the JVM.
		proxyPort = System.getProperty("http.proxyPort");
		loaded(); // the launch's own load, so that no save of it comes later
		forgetList();
	}

	@After
	public void restore() throws Exception {
		System.setProperty("http.proxyPort", proxyPort);
		forgetList();
	}

	@Test
	public void moreGamesListsTheOtherAppsWithIconsAndOpensTheirMarketPage() throws Exception {
		device.tap(700, 110); // title More
		assertEquals("MoreActivity", device.top().getClass().getSimpleName());
		loaded();
		device.frames(20);
		// The server skips any app whose id equals the request's appid and keeps the order of its
		// data file.
		assertEquals(Arrays.asList("Sky Jump: Jump from cloud to cloud.", "Tile Match: Match three tiles of a colour.",
				"Note Pad: Short notes, kept on the phone."), device.rows());
		ListView list = device.top().findViewById(R.id.listView);
		// Builds row 1's view directly to check that its icon bitmap arrived.
		ImageView icon = list.getAdapter().getView(1, null, list).findViewById(R.id.icon);
		assertNotNull(((BitmapDrawable) icon.getDrawable()).getBitmap());
		device.item(1);
		// Row 1 is Tile Match, so its market page is what opens.
		assertEquals("market://details?id=com.example.tilematch", lastStarted().getDataString());
		device.back();
		// About a second of frames; then the game must be on top again, showing its cover.
		device.frames(60);
		assertEquals(device.activity(), device.top());
		assertEquals("Cover", screen());
	}

	@Test
	public void promotionShowsTheFirstAppNotInstalledDownloadOpensItsMarketCancelRemovesIt() throws Exception {
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.skyjump";
		// With Sky Jump installed, the first app not installed is Tile Match, which the pane must
		// show.
		shadowOf(device.activity().getPackageManager()).installPackage(installed);
		loaded();
		// What GameOver does once its delay is up and the chance falls for it.
		assertTrue(PromoteModule.addPromoteView(device.activity(), null));
		device.frames(1);
		View pane = device.activity().getRootLayout().findViewById(R.id.p_pane);
		assertEquals("Tile Match", ((TextView) pane.findViewById(R.id.p_title)).getText().toString());
		assertNotNull(((ImageView) pane.findViewById(R.id.p_icon)).getDrawable());
		pane.findViewById(R.id.p_download).performClick();
		device.frames(60);
		assertEquals("market://details?id=com.example.tilematch", lastStarted().getDataString());
		assertNull(device.activity().getRootLayout().findViewById(R.id.p_pane));

		// Counting started intents before cancel shows that cancel opens nothing.
		int started = device.started.size();
		PromoteModule.addPromoteView(device.activity(), null);
		device.frames(1);
		device.activity().getRootLayout().findViewById(R.id.p_cancel).performClick();
		device.frames(60);
		assertNull(device.activity().getRootLayout().findViewById(R.id.p_pane));
		assertEquals(started, device.started.size());
	}

	@Test
	public void withoutServerOrCacheTheListStaysEmptyAndNothingIsPromoted() throws Exception {
		CACHE.delete();
		// With no saved list and no reachable server, nothing can fill the list.
		serverGone();
		device.tap(700, 110);
		assertEquals("MoreActivity", device.top().getClass().getSimpleName());
		assertEquals(0, device.rows().size());
		// False means no pane was added.
		assertFalse(PromoteModule.addPromoteView(device.activity(), null));
	}

	@Test
	public void aCachedListIsShownOffline() throws Exception {
		loaded(); // a fresh load saves the list
		assertTrue(CACHE.exists());
		forgetList();
		serverGone();
		device.tap(700, 110);
		// The entries come from the cache file and may fill in after the tap, so wait until none
		// is null.
		waitFor(() -> !Arrays.asList(AppInfoManager.getSingleton(device.activity()).getAppInfos()).contains(null));
		device.frames(20);
		assertEquals(3, device.rows().size());
		assertTrue(device.rows().get(2).startsWith("Note Pad"));
	}

	@Test
	public void installReportReachesTheServerOnceAndAFailureLeavesItUnchecked() throws Exception {
		// The launch sends the report on its own; wait until CheckData records it.
		waitFor(() -> checkData().isCheckedIn);
		String report = AppServicesServer.installReports.get(AppServicesServer.installReports.size() - 1);
		assertTrue(report, report.startsWith("appid=com.cylavo.ironRusher&dpi="));
		int reports = AppServicesServer.installReports.size();
		// Already checked in, so a second call must send nothing.
		ElfCheckIn.systemInfoCheckIn(device.activity(), false);
		assertEquals(reports, AppServicesServer.installReports.size());

		// A fresh CheckData clears the checked-in mark, so the next call tries again but finds no
		// server.
		DataStore.store(device.activity(), new CheckData());
		serverGone();
		ElfCheckIn.systemInfoCheckIn(device.activity(), false);
		assertFalse(checkData().isCheckedIn);
		assertEquals(reports, AppServicesServer.installReports.size());
	}

	@Test
	public void deviceStringsWithSpacesAndAmpersandsArriveWhole() {
		// A model with spaces and an ampersand: sent unencoded, the & would split the query and
		// only part of the model would arrive.
		ShadowBuild.setModel("Pixel 7 & Pro");
		DataStore.store(device.activity(), new CheckData());
		ElfCheckIn.systemInfoCheckIn(device.activity(), false);
		assertTrue(checkData().isCheckedIn);
		String report = AppServicesServer.installReports.get(AppServicesServer.installReports.size() - 1);
		// Decoding the whole query turns the encoded value back, so the model must sit intact
		// between its neighbouring keys.
		assertTrue(report, URLDecoder.decode(report, StandardCharsets.UTF_8).contains("&MODEL=Pixel 7 & Pro&VERSION_SDK="));
	}

	@Test
	public void launcherShortcutIsBroadcastOnceAndNotOnTheNextLaunch() {
		// The launch has already broadcast one.
		assertEquals(1, shortcuts().size());
		assertEquals(device.activity().getTitle(), shortcuts().get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		ShortCut.addShortcut(device.activity(), R.drawable.icon); // as the next launch's onCreate
		assertEquals(1, shortcuts().size());
	}

	private List<Intent> shortcuts() {
		// Only broadcasts with the launcher's install-shortcut action count.
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())).collect(Collectors.toList());
	}

	private CheckData checkData() {
		// The stored CheckData, or a new one when none is stored.
		return DataStore.loadOrConstruct(device.activity(), CheckData.class);
	}

	private Intent lastStarted() {
		return device.started.get(device.started.size() - 1);
	}

	/** The list this process holds, once every entry has come and its save is done. */
	private AppInfo[] loaded() throws Exception {
		// This is the singleton's own array, so entries the loader fills in show up in it.
		AppInfo[] infos = AppInfoManager.getSingleton(device.activity()).getAppInfos();
		waitFor(() -> !Arrays.asList(infos).contains(null));
		synchronized (infos) { // the save runs under this lock
			return infos;
		}
	}

	/** As a new process: the list is asked for again. */
	private static void forgetList() throws Exception {
		// Nulls the static singleton so the next getSingleton builds a new manager and loads
		// again.
		Field f = AppInfoManager.class.getDeclaredField("appInfoManager");
		f.setAccessible(true);
		f.set(null, null);
	}

	/** Points the game's HTTP at a closed port. */
	private static void serverGone() throws Exception {
		// Binding port 0 takes a free port; closing it at the end of the try leaves nothing
		// listening there, so connections through it are refused.
		try (ServerSocket free = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(free.getLocalPort()));
		}
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Polls every 20 ms for up to 10 s and fails with "timed out" after that.
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20))
			assertTrue("timed out", System.currentTimeMillis() < end);
	}
}
