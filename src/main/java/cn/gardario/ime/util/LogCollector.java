/*
 * Lazily created singleton holding one LogEntry plus log directory settings under the app's
 * internal files directory. setLogEntry overwrites the entry's three parts and then sets the
 * uploading flag.
 */
package cn.gardario.ime.util;

import cn.gardario.ime.App;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LogCollector {
    private static LogCollector instance = null;

    private LogEntry logEntry = null;

    private String logDir;
    
    private String tempDir;
    
    private String uploadPrefix;
    
    private int maxFileSize;

    private AtomicBoolean uploading;

    private LogCollector() {
        logEntry = new LogEntry(this);
        // Builds the directories "<filesDir>/log/" and "<filesDir>/log/log_temp". The size limit
        // stored below is 1024 * 200 = 204800 bytes.
        logDir = App.getContext().getFilesDir() + "/log/";
        tempDir = logDir + "log_temp";    
        uploadPrefix = "upload_";
        maxFileSize = 1024 * 200; // 200k
        uploading = new AtomicBoolean(false);
    }

    public static LogCollector getInstance() { return instance = instance == null ? new LogCollector() : instance; }

    /**
     * Reset comes first so no earlier value survives. Null arguments become empty strings through
     * the LogEntry setters. Every call sets uploading to true.
     */
    public final void setLogEntry(String asrCount, String llCount, String speechLen) {
        this.logEntry.reset();
        this.logEntry.setPart1(asrCount);
        this.logEntry.setPart2(llCount);
        this.logEntry.setPart3(speechLen);
        uploading.set(true);
    }
}
