package cn.gardario.asr;

import cn.gardario.asr.punctuation.CantonesePunctuator;
import cn.gardario.asr.punctuation.ChinesePunctuator;
import cn.gardario.asr.punctuation.EnglishPunctuator;
import cn.gardario.asr.punctuation.PunctuationProcessor;
import cn.gardario.asr.punctuation.UscLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Online recognition client of one session: sends the audio to the server named in the
 * parameters and reports text and the end of the session to its listener.
 * <p>
 * Wire format: one HTTP POST of the PCM (16 kHz mono 16-bit, chunked) to
 * &lt;server&gt;/asr?appkey=..&amp;lang=..&amp;env=..; the answer is text lines "partial &lt;text&gt;",
 * "final &lt;text&gt;" and "status &lt;code&gt;" (0 or a negative error code). The text carries the
 * decoder's markers (&lt;s&gt;, &lt;SIL&gt;...), which the punctuator of the language turns into
 * punctuation; each callback gets only the new piece.
 */
public final class RecognitionEngine extends Thread {

	/** Bytes of audio per second: 16 kHz, 16 bit, mono. */
	private static final int BYTES_PER_SECOND = 32000;

	private final AsrConfig params;
	private RecognizerEvents listener = null;
	/**
	 * These three flags are volatile because other threads write them and the session thread reads
	 * them.
	 */
	private volatile boolean stopRequested = false;
	private volatile boolean cancelled = false;
	private volatile boolean finished = false;
	private String resultText = "";
	/**
	 * The queue is unbounded, so appendAudio never blocks the recording thread.
	 */
	private final LinkedBlockingQueue<byte[]> audio = new LinkedBlockingQueue<byte[]>();

	public RecognitionEngine(AsrConfig params) {
		this.params = params;
	}

	public final void setListener(RecognizerEvents listener) {
		this.listener = listener;
	}

	/**
	 * Queues a copy of the chunk; ignored once the audio has been sent or the session cancelled.
	 */
	public final void appendAudio(byte[] data) {
		if (data != null && !finished && !cancelled) {
			// The chunk is cloned because the caller may reuse its buffer after this call.
			audio.offer(data.clone());
		}
	}

	/**
	 * No more audio follows; the final result is still awaited.
	 */
	public final void requestStop() {
		stopRequested = true;
	}

	/**
	 * The session's thread sees the flag within 100 ms (or after the answer's next line) and
	 * closes the connection itself; closing it from here would break a write in progress.
	 */
	public final void cancel() {
		cancelled = true;
	}

	public final boolean isCancelled() {
		return cancelled;
	}

	public final String getResultText() {
		return resultText;
	}

	/**
	 * Any language other than "english" or "cantonese" gets the Chinese punctuator.
	 */
	private PunctuationProcessor newPunctuator() {
		if ("english".equals(params.language)) {
			return new EnglishPunctuator();
		} else if ("cantonese".equals(params.language)) {
			return new CantonesePunctuator();
		}
		return new ChinesePunctuator();
	}

	private void deliver(String piece, boolean isFinal) {
		if (piece != null && piece.length() > 0) {
			// The piece is kept even after cancel(), so getResultText() still holds everything
			// that arrived.
			resultText += piece;
			if (!cancelled) {
				listener.onResult(piece, isFinal);
			}
		}
	}

	private void end(int code) {
		// finished is set first so that appendAudio drops late chunks. A cancelled session reports
		// no end at all.
		finished = true;
		if (cancelled) {
			return;
		}
		if (code == 0) {
			listener.onSessionEnd();
		} else {
			listener.onSessionError(code);
		}
	}

	/**
	 * A POST to the recognition server with the client's timeouts.
	 */
	static HttpURLConnection post(String url, String contentType) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		// The connect fails after 5 s, and a read fails after 15 s without data; the read timeout
		// ends the session as -10003.
		c.setConnectTimeout(5000);
		c.setReadTimeout(15000);
		c.setDoOutput(true);
		c.setRequestMethod("POST");
		c.setRequestProperty("Content-Type", contentType);
		return c;
	}

	@Override
	public final void run() {
		int code = 0;
		PunctuationProcessor punctuator = newPunctuator();
		try {
			// serverAddress is also sent, URL-encoded, as the appkey.
			String url = AsrConfig.serverUrl(params.serverAddress) + "/asr?appkey="
					+ URLEncoder.encode(params.serverAddress, "UTF-8") + "&lang="
					+ URLEncoder.encode(params.language, "UTF-8") + "&env="
					+ URLEncoder.encode(params.environmentInfo, "UTF-8");
			UscLogger.debug("RecognitionEngine: " + url);
			HttpURLConnection c = post(url, "application/octet-stream");
			// Chunked streaming sends the audio as it arrives instead of buffering the whole body
			// first.
			c.setChunkedStreamingMode(4096);
			// The connection is opened here, so connect failures reach the catch blocks before
			// onSessionStart.
			OutputStream out = c.getOutputStream();
			if (!cancelled) {
				listener.onSessionStart();
			}
			long sent = 0;
			boolean tooLong = false;
			while (!cancelled && !(stopRequested && audio.isEmpty())) {
				// The timed poll lets cancel() or a stop request be noticed within 100 ms even
				// when no audio comes.
				byte[] chunk = audio.poll(100, TimeUnit.MILLISECONDS);
				if (chunk == null) {
					continue;
				}
				out.write(chunk);
				out.flush();
				sent += chunk.length;
				// The limit is in bytes, with seconds truncated: 2500 ms allows 2 × 32000 = 64000
				// bytes. A timeout under 1000 ms makes the first chunk trip it.
				if (sent > (long) OnlineRecognizer.timeoutMillis / 1000 * BYTES_PER_SECOND) {
					// The speech is too long: the listener cancels the session.
					tooLong = true;
					break;
				}
			}
			// From here on, appendAudio drops any new chunks.
			finished = true;
			// This path returns without calling end(), so neither onSessionEnd nor onSessionError
			// follows onTooLong.
			if (tooLong) {
				if (!cancelled) {
					listener.onTooLong();
				}
				c.disconnect();
				return;
			}
			// A cancelled session also returns without calling end().
			if (cancelled) {
				c.disconnect();
				return;
			}
			// Closing the output ends the chunked body, and only then does the server answer.
			out.close();
			// Any answer other than 200 gives -20001, and the body is not read.
			if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
				code = -20001;
			} else {
				BufferedReader reader = new BufferedReader(new InputStreamReader(c.getInputStream(), "UTF-8"));
				String line;
				// The code stays -50009 when no status line parses. When several status lines
				// arrive, the last one wins.
				code = -50009;
				while ((line = reader.readLine()) != null && !cancelled) {
					if (line.startsWith("partial ")) {
						// "partial " is 8 characters long; only the text after it reaches the
						// punctuator.
						deliver(punctuator.punctuate(line.substring(8)), false);
					} else if (line.startsWith("final ")) {
						deliver(punctuator.flush(line.substring(6)), true);
					} else if (line.startsWith("status ")) {
						try {
							code = Integer.parseInt(line.substring(7).trim());
						} catch (NumberFormatException e) {
							code = -50009;
						}
					}
				}
				reader.close();
			}
			c.disconnect();
		} catch (UnknownHostException e) {
			code = -10001;
		} catch (ConnectException e) {
			code = -10001;
		} catch (SocketTimeoutException e) {
			code = -10003;
		} catch (IOException e) {
			code = -10002;
		} catch (InterruptedException e) {
			// An interrupt while polling the queue ends the session as -40001.
			code = -40001;
		}
		UscLogger.debug("RecognitionEngine end " + code);
		end(code);
	}
}
