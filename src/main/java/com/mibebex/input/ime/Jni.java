/*
 * Wraps a native handwriting recognizer behind a lazily created singleton. initialize() must run
 * first: it copies the bundled data.db resource into app storage when absent and hands its path to
 * native init. recognizeCandidates and enableOverlapped reach native code only while the
 * initialized flag is set, and release() clears it.
 */
package com.mibebex.input.ime;

import cn.gardario.ime.App;
import cn.gardario.ime.R;
import cn.gardario.ime.util.AppConstants;
import cn.gardario.ime.util.FileUtil;
import cn.gardario.ime.util.Logger;

import java.io.File;
import java.io.FileDescriptor;
import java.util.concurrent.atomic.AtomicBoolean;

public class Jni {

    private static Jni instance;

    public static int MODE_HANDWRITE = 1;
    public static int MODE_T9 = 2;
    public static int MODE_PINYIN = 3;

    /**
     * Guards every native call, since native init has only run while this is true; it is set only
     * after init() returns.
     */
    private AtomicBoolean initialized = new AtomicBoolean();

    private Jni() {
    }

    public static synchronized Jni getInstance() {
        if (instance == null) {
            instance = new Jni();
            Logger.logDebug("JNI", "new JNI");
        }
        return instance;
    }

    /**
     * Returns an empty string instead of calling native recognize when initialize() has not
     * succeeded.
     */
    public final String recognizeCandidates(int[] positionX, int[] positionY, int count) {
        String result = "";
        if (initialized.get()) {
            result = recognize(positionX, positionY, count);
        }

        return result;
    }

    public final void enableOverlapped(boolean enable) {
        if (initialized.get()) {
            setOverlapped(enable);
        }
    }

    /**
     * A second call does nothing once initialization succeeded, so the database is copied at most
     * once per successful init.
     */
    public final void initialize() {
        if (!initialized.get()) {
            StringBuilder dbPath = new StringBuilder();
            dbPath.append(App.getContext().getFilesDir()).append("/").append(AppConstants.TAG)
                    .append("/data.db");
            File dbFile = new File(dbPath.toString());
            if (!dbFile.exists()) {
                // Copies only after ensureFile has created the file, so a missing parent directory
                // or creation failure skips the copy.
                if (FileUtil.ensureFile(dbPath.toString()) != null && dbFile.exists()) {
                    boolean copyResult = FileUtil.copyStream(App.getContext().getResources()
                            .openRawResource(R.raw.data), dbFile);
                    if (copyResult) {
                        Logger.logDebug("JNI", "jni init  success" + dbPath.toString());
                    } else {
                        // Removes a partly written copy so the exists() check below fails rather
                        // than passing a broken database to native init.
                        dbFile.delete();
                    }
                }
            }
            if (dbFile.exists()) {
                init(dbPath.toString());
                initialized.set(true);
            } else {
                Logger.showDebugToast();
                initialized.set(false);
            }
        }
    }

    /**
     * The flag is cleared even when destroy() was not called, so a later initialize() starts from
     * scratch.
     */
    public final void release() {
        if (initialized.get()) {
            destroy();
        }

        initialized.set(false);
    }

    private native void init(String path);

    private native void destroy();

    private native String recognize(int[] positionX, int[] positionY, int count);

    private native String pyRecognize(String input, boolean unuseCache);

    private native String getAssociate(String text, int count);

    private native void setOverlapped(boolean overlapped);

    private native void setPinyinOverlapped();

    private native void initFd(FileDescriptor fileDescriptor);

    private native void setMode(int mode);
}
