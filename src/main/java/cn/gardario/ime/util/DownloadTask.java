/*
 * Mutable record of one download's stage, progress and error code and message.
 */
package cn.gardario.ime.util;

public final class DownloadTask {

    public DownloadStatus state = DownloadStatus.IDLE;

    public int progress = 0;
    public int errorCode = 0;
    public String errorMessage = "";
}
