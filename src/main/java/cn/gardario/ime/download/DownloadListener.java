/*
 * Callbacks that report each stage of a model download, and its final result or error.
 */
package cn.gardario.ime.download;

import cn.gardario.core.UscError;

public abstract interface DownloadListener {
	public abstract void onPrepare();

	public abstract void onProgress(long length, long size);

	public abstract void onUnzip();

	public abstract void onInstall();

	public abstract void onResult(UscError error);
}
