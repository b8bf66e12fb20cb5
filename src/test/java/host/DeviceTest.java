package host;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

/**
 * A test that plays the game as the start does: fresh saved data, the app-services stand-in
 * running, the game launched and its loading screen done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Start.QUALIFIERS, instrumentedPackages = Start.INSTRUMENTED)
public abstract class DeviceTest {
	private static HttpServer server;
	protected final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	protected Device device;

	@BeforeClass
	public static void startServices() throws Exception {
		server = Start.startServices();
	}

	@AfterClass
	public static void stopServices() {
		server.stop(0);
	}

	@Before
	public void launch() {
		delete(new File("data"));
		device = new Device(new PrintStream(printed, true));
		device.frames(60);
	}

	/** What the start would have printed so far. */
	protected String printed() {
		return printed.toString();
	}

	protected String screen() {
		return device.game().getClass().getSimpleName();
	}

	private static void delete(File file) {
		File[] files = file.listFiles();
		if (files != null)
			for (File f : files)
				delete(f);
		file.delete();
	}
}
