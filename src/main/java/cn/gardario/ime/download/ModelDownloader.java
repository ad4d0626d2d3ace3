/*
 * Keeps one task reference at a time. download first detaches the previous task's listener, which
 * also stops its loop, then starts a new task. cancel flags the running task. The constants repeat
 * DownloadTask's result codes.
 */
package cn.gardario.ime.download;

public final class ModelDownloader {
	public final int writeError = -103;
	public final int cancelError = -104;
	public final int successCode = 0;
	public final int unzipError = -105;
	DownloadTask task;

	public final void download(DownloadListener listener, String url,
			String filePath, String fileName) {
		detach();
		task = new DownloadTask(this);
		task.listener = listener;
		task.execute(new String[] { url, filePath, fileName });
	}

	public final void detach() {
		if (task != null) {
			task.detachListener();
			task = null;
		}
	}

	public final void cancel() {
		if (task != null) {
			task.cancel();
			task = null;
		}
	}
}
