/*
 * Turns the vocabulary map into a text body, posts it on a thread of its own and reports the
 * resulting status code to the listener's onStatus. setListener must come before upload, because
 * the worker thread calls onStatus on whatever listener is set when the request finishes.
 */
package cn.gardario.asr;

import cn.gardario.asr.punctuation.UscLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Uploads the user's vocabulary (e.g. contact names) to the recognition server.
 * <p>
 * POST &lt;server&gt;/upload?appkey=.. with one line "&lt;type&gt;\t&lt;word&gt;" per word (type 1 names,
 * 2 app names, 3 song names); the answer "status &lt;code&gt;" (0 or -63001..-63008) is reported to
 * the listener's onStatus, -63002 when the server can't be reached.
 */
public final class ResultUploader {

	private RecognizerEvents listener = null;

	public final void setListener(RecognizerEvents listener) {
		this.listener = listener;
	}

	public final void upload(final String serverAddress, final Map params) {
		new Thread("ResultUploader") {
			@Override
			public void run() {
				int code = send(serverAddress, params);
				UscLogger.debug("ResultUploader: " + code);
				// Runs on the upload thread, not the main thread; each upload call starts its own
				// thread, so two uploads may report in either order.
				listener.onStatus(code);
			}
		}.start();
	}

	/**
	 * Gives the server's status, or -63001 for an answer other than 200, -63002 for any I/O
	 * failure, and -63008 when no status line parses.
	 */
	private static int send(String serverAddress, Map params) {
		StringBuilder body = new StringBuilder();
		Iterator it = params.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			List words = (List) entry.getValue();
			// A key with no words still sends one line with an empty word, e.g. key 2 with an
			// empty list gives "2\t\n".
			if (words == null || words.isEmpty()) {
				body.append(entry.getKey()).append('\t').append('\n');
				continue;
			}
			// Each word gives one line, e.g. {1=[a, b]} gives "1\ta\n1\tb\n".
			for (Object word : words) {
				body.append(entry.getKey()).append('\t').append(word).append('\n');
			}
		}
		try {
			HttpURLConnection c = RecognitionEngine.post(AsrConfig.serverUrl(serverAddress) + "/upload?appkey="
					+ URLEncoder.encode(serverAddress, "UTF-8"), "text/plain; charset=utf-8");
			OutputStream out = c.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
				c.disconnect();
				return -63001;
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(c.getInputStream(), "UTF-8"));
			String line;
			// Stays -63008 unless a status line parses; when there are several status lines, the
			// last one wins.
			int code = -63008;
			while ((line = reader.readLine()) != null) {
				if (line.startsWith("status ")) {
					try {
						code = Integer.parseInt(line.substring(7).trim());
					} catch (NumberFormatException e) {
						code = -63008;
					}
				}
			}
			reader.close();
			c.disconnect();
			return code;
		} catch (IOException e) {
			return -63002;
		}
	}
}
