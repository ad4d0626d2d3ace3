/*
 * Download lifecycle stages, from idle through unzip and usable to end.
 */
package cn.gardario.ime.util;

public enum DownloadStatus {
    IDLE, START, DOWNLOADING, UN_ZIP, ENABLE_USE, END
}
