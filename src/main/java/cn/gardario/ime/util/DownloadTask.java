package cn.gardario.ime.util;

public final class DownloadTask {

    public DownloadStatus state = DownloadStatus.IDLE;

    public int progress = 0;
    public int retryCount = 0;
    public String path = "";
}
