/*
 * Holds one update-check answer for the offline data; each field starts empty or false.
 */
package cn.gardario.ime.info;

/**
 * 离线数据更新信息（检查更新服务的应答）
 */
public final class OfflineDataInfo {

    public boolean hasUpdate = false;
    public String version = "";
    public String versionInfo = "";
    public String description = "";
    public String downloadUrl = "";

}
