package cn.gardario.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * A stand-in for the offline speech model download server and the model update-check server, as
 * routes of {@link StubServer}:
 *
 * <pre>
 * GET /sdk/model/&lt;release&gt;/model_&lt;tier&gt;.zip   release v115 (version 1.15) or v116 (1.16, the latest)
 *      a zip with one entry models.dat = StubServer.modelFile(version, "&lt;release&gt;_model_&lt;tier&gt;",
 *      StubServer.CHINESE), the format the app's OfflineDataReader and libasrfix read.
 *      "Range: bytes=N-" answers 206 with the rest (200 with all while {@link #ignoreRange}),
 *      416 when N is at or past the end. The body
 *      goes out in PIECES pieces pieceDelayMs apart (so a client's progress moves); while
 *      {@link #gate} is set, it waits for it after the first piece. Any other name: 404;
 *      "bad.zip": 200 with bytes that are no zip.
 * POST|GET /ime/service   form field check_update = Base64(DES/CBC/PKCS5(JSON {name, value,
 *      major, minor})) with the app's key and IV; answer JSON {hasUpdate, version, versionInfo,
 *      description, downloadUrl}: hasUpdate when name is the model of an older release, with the
 *      latest release's zip of that tier on this server. A field that does not decrypt: 400.
 * </pre>
 */
public final class ModelRoutes {

	public static final String LATEST = "v116";
	public static final int PIECES = 8;
	public static volatile int pieceDelayMs = 200;
	/** When set, a Range header is not honoured. */
	public static volatile boolean ignoreRange;
	/** When set, a model download waits for it after its first piece. */
	public static volatile CountDownLatch gate;

	private static final Pattern ZIP = Pattern.compile("/sdk/model/(v11[56])/model_([012])\\.zip");
	private static final Pattern NAME = Pattern.compile("(v\\d+)_model_([012])");
	/** The DES key the app encrypts the check_update field with (only its first 8 bytes count). */
	private static final String KEY = "YOUR_ENCRYPTION_KEY";
	private static final byte[] IV = { 0x12, 0x34, 0x56, 0x78, (byte) 0x90, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF };

	private ModelRoutes() {
	}

	/** Adds the routes to a server being started. */
	static void addTo(HttpServer server) {
		server.createContext("/sdk/model/", ModelRoutes::handleModel);
		server.createContext("/ime/service", ModelRoutes::handleCheckUpdate);
	}

	/** The version written in the model of a release: v115 → 1.15. */
	public static String version(String release) {
		return release.substring(1, 2) + "." + release.substring(2);
	}

	/** The zip served for that release and tier. */
	public static byte[] modelZip(String release, int tier) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			zip.putNextEntry(new ZipEntry("models.dat"));
			zip.write(StubServer.modelFile(version(release), release + "_model_" + tier, StubServer.CHINESE));
			zip.closeEntry();
		}
		return out.toByteArray();
	}

	static void handleModel(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Matcher m = ZIP.matcher(path);
		byte[] body;
		if (m.matches()) {
			body = modelZip(m.group(1), Integer.parseInt(m.group(2)));
		} else if (path.endsWith("/bad.zip")) {
			body = "this is no zip file".getBytes(StandardCharsets.UTF_8);
		} else {
			status(ex, HttpURLConnection.HTTP_NOT_FOUND);
			return;
		}
		int from = 0;
		String range = ex.getRequestHeaders().getFirst("Range");
		if (range != null && range.matches("bytes=\\d+-") && !ignoreRange) {
			from = Integer.parseInt(range.substring(6, range.length() - 1));
		}
		if (from >= body.length) {
			status(ex, 416);
			return;
		}
		ex.getResponseHeaders().set("Content-Type", "application/zip");
		if (from > 0) {
			ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
			ex.sendResponseHeaders(HttpURLConnection.HTTP_PARTIAL, body.length - from);
		} else {
			ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
		}
		int piece = (body.length - from + PIECES - 1) / PIECES;
		try (OutputStream os = ex.getResponseBody()) {
			for (int p = from; p < body.length; p += piece) {
				if (p > from) {
					CountDownLatch g = gate;
					if (g != null && p == from + piece) {
						g.await(10, TimeUnit.SECONDS);
					}
					Thread.sleep(pieceDelayMs);
				}
				os.write(Arrays.copyOfRange(body, p, Math.min(body.length, p + piece)));
				os.flush();
			}
		} catch (InterruptedException | IOException e) {
			// the client went away (a cancelled download)
		}
	}

	static void handleCheckUpdate(HttpExchange ex) throws IOException {
		String form = ex.getRequestURI().getRawQuery();
		byte[] posted = StubServer.readAll(ex.getRequestBody());
		if (posted.length > 0) {
			form = new String(posted, StandardCharsets.UTF_8);
		}
		String field = null;
		for (String kv : form == null ? new String[0] : form.split("&")) {
			if (kv.startsWith("check_update=")) {
				field = URLDecoder.decode(kv.substring(13), StandardCharsets.UTF_8);
			}
		}
		JsonObject request;
		try {
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE,
					SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8))),
					new IvParameterSpec(IV));
			String json = new String(cipher.doFinal(Base64.getDecoder().decode(field)), StandardCharsets.UTF_8);
			request = new Gson().fromJson(json, JsonObject.class);
		} catch (Exception e) {
			status(ex, HttpURLConnection.HTTP_BAD_REQUEST);
			return;
		}
		JsonObject answer = new JsonObject();
		Matcher m = NAME.matcher(request.has("name") ? request.get("name").getAsString() : "");
		boolean older = m.matches() && m.group(1).compareTo(LATEST) < 0;
		answer.addProperty("hasUpdate", older);
		if (older) {
			answer.addProperty("version", version(LATEST));
			answer.addProperty("versionInfo", LATEST);
			answer.addProperty("description", "识别更准确");
			answer.addProperty("downloadUrl", "http://" + ex.getRequestHeaders().getFirst("Host") + "/sdk/model/" + LATEST
					+ "/model_" + m.group(2) + ".zip");
		}
		byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(bytes);
		}
	}

	private static void status(HttpExchange ex, int code) throws IOException {
		ex.sendResponseHeaders(code, -1);
		ex.close();
	}
}
