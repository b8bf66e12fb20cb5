// Stand-in for the app-services servers that the engine's modules call: apps.example, which lists
// the other apps and serves their icons (AppInfoManager, AppInfo), and appservices.example, which
// takes install reports (ElfCheckIn). Runs and tests point those hosts at it as an HTTP proxy
// (http.proxyHost / http.proxyPort), so requests come with absolute URIs; relative ones work too.
// Its data is apps.txt beside it: one app a line, "id|name|appType|description|iconName|
// promoteImageName|latestVersion|price", and each iconName a file in the same folder.
package appservices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppServicesServer {
	public static final File DATA_DIR = new File("stubs/appservices");

	/** The query string of each install report, in the order they came. */
	public static final List<String> installReports = Collections.synchronizedList(new ArrayList<String>());

	/** Starts serving on the port (0 picks a free one); stop the returned server when done. */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", AppServicesServer::handle);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("app services on port " + server.getAddress().getPort());
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		List<String[]> apps = readApps();
		if (path.endsWith("/newMore.php")) {
			String asker = queryValue(query, "appid");
			StringBuilder json = new StringBuilder("[");
			for (String[] app : apps) {
				if (app[0].equals(asker)) continue;
				if (json.length() > 1) json.append(',');
				json.append("{\"id\":").append(quote(app[0])).append(",\"name\":").append(quote(app[1]))
						.append(",\"appType\":").append(quote(app[2])).append(",\"description\":").append(quote(app[3]))
						.append(",\"iconName\":").append(quote(app[4])).append(",\"promoteImageName\":").append(quote(app[5]))
						.append(",\"latestVersion\":").append(quote(app[6])).append(",\"price\":").append(Double.parseDouble(app[7]))
						.append('}');
			}
			reply(exchange, 200, json.append(']').toString().getBytes(StandardCharsets.UTF_8));
			return;
		}
		if (path.endsWith("/appInstall.php")) {
			installReports.add(query);
			reply(exchange, 200, "true".getBytes(StandardCharsets.UTF_8));
			return;
		}
		// An icon is asked for as <id with '/' for '.'>/<iconName>.
		for (String[] app : apps) {
			if (path.endsWith("/" + app[0].replace('.', '/') + "/" + app[4])) {
				reply(exchange, 200, Files.readAllBytes(new File(DATA_DIR, app[4]).toPath()));
				return;
			}
		}
		reply(exchange, 404, new byte[0]);
	}

	private static List<String[]> readApps() throws IOException {
		List<String[]> apps = new ArrayList<String[]>();
		for (String line : Files.readAllLines(new File(DATA_DIR, "apps.txt").toPath(), StandardCharsets.UTF_8)) {
			if (!line.trim().isEmpty()) apps.add(line.split("\\|", -1));
		}
		return apps;
	}

	private static String queryValue(String query, String name) {
		if (query == null) return null;
		for (String pair : query.split("&")) {
			if (pair.startsWith(name + "=")) {
				return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
			}
		}
		return null;
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
