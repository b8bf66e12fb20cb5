package host;

import appservices.AppServicesServer;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: runs the game under Robolectric (the host) and plays the input file named by the
 * first argument or the property "input", one command a line (see README), printing what happens. The app-services
 * stand-in is started first and the game's HTTP traffic goes to it as a proxy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Start.QUALIFIERS, instrumentedPackages = Start.INSTRUMENTED)
public class Start {
	public static final String QUALIFIERS = "w800dp-h480dp-land-mdpi";
	/** Instrumented so that the renderer's clock is the device's: each frame lasts FRAME_MS. */
	public static final String INSTRUMENTED = "talroVel.basic";

	/** Starts the app-services stand-in and points the game's HTTP at it. */
	public static HttpServer startServices() throws Exception {
		HttpServer server = AppServicesServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		if (args.length > 0)
			System.setProperty("input", args[0]);
		HttpServer server = startServices();
		Result result = new JUnitCore().run(Start.class);
		server.stop(0);
		for (Failure f : result.getFailures())
			System.out.println(f.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		Device device = new Device(System.out);
		for (String line : Files.readAllLines(Paths.get(System.getProperty("input")))) {
			if (line.trim().isEmpty() || line.startsWith("#"))
				continue;
			System.out.println("> " + line);
			device.run(line);
		}
	}
}
