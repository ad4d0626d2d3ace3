/*
 * Downloads a model archive in the background with HTTP Range resume, extracts its first zip entry
 * into SpeechRecognizer.asrFixDir, renames it to models.dat and loads the offline model. The
 * archive is deleted only if that load succeeds. Work runs in doInBackground, and stages go out as
 * publishProgress codes that onProgressUpdate turns into listener callbacks on the UI thread.
 * onPostExecute maps the int result to a UscError and clears owner.task. Either cancel() or
 * detachListener() ends the read loop through shouldStop.
 */
package cn.gardario.ime.download;

import android.net.Proxy;
import android.os.AsyncTask;

import cn.gardario.core.UscError;
import cn.gardario.ime.SpeechRecognizer;
import cn.gardario.ime.util.FileUtil;
import cn.gardario.ime.util.Logger;
import cn.gardario.ime.util.NetworkUtil;
import cn.gardario.ime.util.Throttle;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

public final class DownloadTask extends AsyncTask {
	/**
	 * Set by ModelDownloader before execute. Null means detached, which also stops the download.
	 */
	DownloadListener listener;
	final ModelDownloader owner;
	/**
	 * Read only between reads, so a read that is blocking finishes before the stop takes effect.
	 */
	boolean cancelled;

	public DownloadTask(ModelDownloader modelDownloader) {
		this.cancelled = false;
		this.owner = modelDownloader;
	}

	/**
	 * Detaching the listener counts as stopping too, so a detached download ends with -104.
	 */
	private boolean shouldStop() {
		return (this.cancelled) || (this.listener == null);
	}

	public final void detachListener() {
		this.listener = null;
	}

	public final void cancel() {
		this.cancelled = true;
	}

	/**
	 * Returns 0 on success or 416, -103 if the file can't be ensured, -104 when stopped, and -100
	 * for any other failure. Existing bytes set the resume offset. For example, with 4096 bytes on
	 * disk and a 206 answer of Content-Length 6000, total is 10096 and progress starts at 4096.
	 */
	private int downloadFile(String url, String filePath) {
		File file = FileUtil.ensureFile(filePath);
		if (file == null)
			return -103;
		long resumePos = 0;
		if (!file.exists()) {
			return -103;
		} else if (file.length() > 0)
			resumePos = (int) file.length();
		// The prepare event fires only for a fresh download, not a resume.
		if (resumePos == 0)
			publishProgress(new Long[] { Long.valueOf(999) });
		OutputStream os = null;
		InputStream is = null;
		GZIPInputStream gis = null;
		try {
			// append to the partial file and resume from its current length
			os = new FileOutputStream(file, true);
			HttpURLConnection conn = openConnection(url);
			if (conn == null)
				return -100;
			// Must be set before getContentLength and getResponseCode, because those calls send
			// the request.
			conn.setRequestProperty("Range", "bytes=" + resumePos + "-");
			long contentLength = conn.getContentLength();
			int status = conn.getResponseCode();
			Map httpHeaderFields = conn.getHeaderFields();
			Logger.logObjects(httpHeaderFields);
			long total = -1;
			if (status == -1)
				return -100;
			else if (status == 416) {
				return 0;
			} else if ((status >= 400 && status <= 500)
					|| (status >= 500 && status <= 600)) {
				return -100;
			} else if (status == HttpURLConnection.HTTP_PARTIAL) {
				// A 206 length covers only the remaining bytes, so the bytes already on disk are
				// added to it.
				total = resumePos + contentLength;
			} else if (status == HttpURLConnection.HTTP_OK) {
				total = contentLength;
				// The range was ignored and the whole file comes, so the partial file is replaced.
				os.close();
				os = new FileOutputStream(file, false);
				resumePos = 0;
			} else {
				return -100;
			}

			// A response without a known Content-Length fails here, even after the status checks
			// passed.
			if (contentLength == -1)
				return -100;
			is = conn.getInputStream();
			String contentEncoding = conn.getHeaderField("Content-Encoding");
			long current = resumePos;
			int len = 0;
			byte[] data;
			Throttle throttle;
			if ((contentEncoding != null)
					&& (contentEncoding.equalsIgnoreCase("gzip"))) {
				gis = new GZIPInputStream(new BufferedInputStream(is));
				data = new byte[10240];
				throttle = new Throttle((byte) 0);
				publishProgress(new Long[] { Long.valueOf(1000),
						Long.valueOf(total), Long.valueOf(current) });
				while (!(shouldStop())) {
					len = gis.read(data, 0, data.length);
					if (len == -1) {
						break;
					}
					os.write(data, 0, len);
					current += len;
					// Progress is published only when the throttle allows, so the last bytes may
					// never be reported before the loop ends.
					if (!(throttle.isIntervalElapsed()))
						continue;
					publishProgress(new Long[] { Long.valueOf(1000),
							Long.valueOf(total), Long.valueOf(current) });
				}
			} else {
				data = new byte[10240];
				throttle = new Throttle((byte) 0);
				publishProgress(new Long[] { Long.valueOf(1000),
						Long.valueOf(total), Long.valueOf(current) });
				while (!(shouldStop())) {
					len = is.read(data, 0, data.length);
					if (len == -1) {
						break;
					}
					os.write(data, 0, len);
					current += len;
					if (!(throttle.isIntervalElapsed()))
						continue;
					publishProgress(new Long[] { Long.valueOf(1000),
							Long.valueOf(total), Long.valueOf(current) });
				}
			}
			// Tells a stop apart from end of stream. The partial file stays on disk, and the next
			// call appends to it.
			if (shouldStop())
				return -104;
			return 0;
		} catch (IOException e) {
			Logger.logInfo(e.toString());
			return -100;
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (os != null) {
					os.close();
				}
				if (gis != null)
					gis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * args holds url, archive path and extracted file name, in that order. Only the first zip
	 * entry is extracted, and it is named fileName. Returns 0, a downloadFile code or -105.
	 */
	private Integer downloadAndUnzip(String[] args) {
		int result = 0;
		String url = args[0];
		String filePath = args[1];
		String fileName = args[2];
		result = downloadFile(url, filePath);

		if (0 == result) {
			publishProgress(new Long[] { Long.valueOf(1001) });
			try {
				ZipFile zipFile = new ZipFile(FileUtil.ensureFile(args[1]));
				if (zipFile.isValidZipFile()) {
					if (zipFile.isEncrypted()) {
						zipFile.setPassword("");
					}
					List<FileHeader> lists = zipFile.getFileHeaders();
					if (lists.size() > 0) {
						FileHeader fileHeader = lists.get(0);
						zipFile.extractFile(fileHeader,
								SpeechRecognizer.asrFixDir,
								null, fileName);
					}
				} else {
					// An invalid archive is caught below as -105, and the archive file is kept.
					throw new ZipException("压缩文件不合法,可能被损坏.");
				}
			} catch (ZipException e) {
				e.printStackTrace();
				result = -105;
			}
		}

		// Install runs only after both download and extraction succeed.
		if (0 == result) {
			File modelFile = new File(
					SpeechRecognizer.asrFixDir + fileName);
			File newModelFile = new File(
					SpeechRecognizer.asrFixDir
							+ "models.dat");

			// The extracted file replaces any existing models.dat. If it is absent, the rename is
			// skipped, but install is still announced and the load is still tried.
			if (modelFile.exists()) {
				if (newModelFile.exists()) {
					newModelFile.delete();
				}
				modelFile.renameTo(newModelFile);
			}

			publishProgress(new Long[] { Long.valueOf(1002) });

			// If the load fails, the archive stays in place.
			if (SpeechRecognizer.getInstance().loadOfflineModel()) {
				File file2 = new File(filePath);
				if (file2.exists()) {
					file2.delete();
				}
			}
		}

		return Integer.valueOf(result);
	}

	/**
	 * Connects directly when Wi-Fi is up or no system proxy host is set, and otherwise through
	 * that HTTP proxy. A malformed URL or IOException yields null, which downloadFile maps to
	 * -100. The connect timeout is 30000 ms and the read timeout 60000 ms.
	 */
	private static HttpURLConnection openConnection(String urlStr) {
		URL url = null;
		HttpURLConnection conn = null;
		try {
			url = new URL(urlStr);

			if ((NetworkUtil.isWifiConnected())
					|| (android.net.Proxy.getDefaultHost() == null))

				conn = (HttpURLConnection) url.openConnection();
			else {
				java.net.Proxy proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress(
                        android.net.Proxy.getDefaultHost(), android.net.Proxy.getDefaultPort()));

				conn = (HttpURLConnection) url.openConnection(proxy);

			}

			if (conn != null) {
				conn.setConnectTimeout(60 * 500);
				conn.setReadTimeout(60 * 1000);
				conn.setRequestProperty("User-Agent", "speech_ime_android");
				conn.setRequestProperty("Connection", "Keep-Alive");
				conn.setRequestProperty("Cache-control", "no-cache");
				conn.setInstanceFollowRedirects(true);
				conn.setDoOutput(false);
				conn.setDoInput(true);
			}
		} catch (MalformedURLException e) {
		} catch (IOException e) {
		}
		return conn;
	}

	@Override
	protected final void onPostExecute(Object result) {
		int code = ((Integer) result).intValue();
		super.onPostExecute(Integer.valueOf(0));

		if (this.listener != null) {
			UscError error = null;
			switch (code) {
				case 0:
					error = null;
					break;
				case -101:
					error = new UscError(code, "文件已存在！");
					break;
				case -102:
					error = new UscError(-102, "文件校验失败!");
					break;
				case -104:
					error = new UscError(code, "用户取消下载!");
					break;
				case -103:
					error = new UscError(code, "文件写失败!");
					break;
				case -105:
					error = new UscError(code, "文件解压失败!");
					break;
				default:
					error = new UscError(code, "网络错误");
			}

			this.listener.onResult(error);
		}
		this.owner.task = null;
	}

	// values[0] is the event: 999 prepare, 1000 progress, 1001 unzip, 1002 install
	@Override
	protected final void onProgressUpdate(Object[] values) {
		Long[] value = (Long[]) values;
		if (this.listener == null)
			return;
		if (value[0].longValue() == 999)
			this.listener.onPrepare();
		else if (value[0].longValue() == 1000)
			this.listener.onProgress(value[1].longValue(), value[2]
					.longValue());
		else if (value[0].longValue() == 1001)
			this.listener.onUnzip();
		else if (value[0].longValue() == 1002)
			this.listener.onInstall();
		super.onProgressUpdate(values);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected final Object doInBackground(Object[] objects) {
		return downloadAndUnzip((String[]) objects);
	}
}
