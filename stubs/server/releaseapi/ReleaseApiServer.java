/*
 * Stand-in for the release web API that the app posts to (Cons.globalurl, .../api/release/):
 * a small HTTP server on 127.0.0.1 answering POST <base>datesList?ads=&page=&event_type=
 * from stubs/server/releases.json, a data file in the API's own JSON shape.
 * Releases dated on or after `today` are upcoming, the others past; ads (is_ads "1") are
 * mixed into both lists when ads=1. Pages hold PAGE_SIZE items (an even count: a row holds
 * two); a page past the end answers {"success":"0","error":"Data Not Found"}.
 * Each answer is one line, as the app reads one line.
 */
package releaseapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseApiServer implements HttpHandler {

	public static final int PAGE_SIZE = 6;
	private static final DateTimeFormatter DATE = DateTimeFormatter
			.ofPattern("MM/dd/yyyy");

	private final JSONArray releases;
	private final LocalDate today;
	private final HttpServer server;

	public ReleaseApiServer(LocalDate today) throws IOException, JSONException {
		this.today = today;
		releases = new JSONObject(new String(Files.readAllBytes(Paths
				.get("stubs/server/releases.json")), StandardCharsets.UTF_8))
				.getJSONArray("data");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/api/release/datesList", this);
		server.start();
	}

	/** The base URL to put in Cons.globalurl. */
	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort()
				+ "/api/release/";
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		for (String pair : exchange.getRequestURI().getQuery().split("&")) {
			String[] keyValue = pair.split("=", 2);
			query.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
		}
		byte[] body;
		try {
			body = (answer(query) + "\n").getBytes(StandardCharsets.UTF_8);
		} catch (JSONException e) {
			throw new IOException(e);
		}
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private String answer(Map<String, String> query) throws JSONException {
		boolean upcoming = "upcoming".equals(query.get("event_type"));
		boolean ads = "1".equals(query.get("ads"));
		int page = Integer.parseInt(query.get("page"));

		JSONArray matching = new JSONArray();
		for (int i = 0; i < releases.length(); i++) {
			JSONObject release = releases.getJSONObject(i);
			boolean isUpcoming = !LocalDate.parse(
					release.getString("event_date"), DATE).isBefore(today);
			if (release.getString("is_ads").equals("1") ? ads
					: isUpcoming == upcoming) {
				matching.put(release);
			}
		}

		JSONObject answer = new JSONObject();
		int from = (page - 1) * PAGE_SIZE;
		if (page < 1 || from >= matching.length()) {
			answer.put("success", "0");
			answer.put("error", "Data Not Found");
			return answer.toString();
		}
		JSONArray data = new JSONArray();
		for (int i = from; i < Math.min(from + PAGE_SIZE, matching.length()); i++) {
			data.put(matching.get(i));
		}
		answer.put("success", "1");
		answer.put("data", data);
		return answer.toString();
	}
}
