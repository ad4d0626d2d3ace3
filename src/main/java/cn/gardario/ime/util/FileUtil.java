/*
 * File helpers used by the debug log path: create a file along with its parent directories, append
 * text only when external storage is mounted writable, and copy a stream into a file. Failures are
 * printed and logged rather than thrown, so callers learn of them only from a null or false
 * result.
 */
package cn.gardario.ime.util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
    
private static final String TAG = FileUtil.class.getSimpleName();

/**
 * Returns the existing or newly created File. Returns null when fn is null or empty, or when
 * creation did not leave a file on disk.
 */
public static File ensureFile(final String fn) {
    File f = null;
    if(!TextUtils.isEmpty(fn)) {
        f = new File(fn);
        if(f.exists())
            return f;
        // Parent directories must exist before createNewFile can succeed. The result of mkdirs is
        // not checked because existence is tested afterwards.
        f.getParentFile().mkdirs();
        try {
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            Log.w(TAG, fn + "   " + e.toString());
        }
        // Existence is checked again instead of trusting createNewFile's return value, so a file
        // that appeared by other means still counts.
        if(f.exists()) {
            return f;
        } else {
            f = null;
        }
    }
    return f;
}

/**
 * Appends content only when the external storage state is MEDIA_MOUNTED. A read-only mount sets
 * sdCardExist but not sdCardWritable, so nothing is written. A null fout is skipped silently, and
 * write errors are printed and swallowed.
 */
public static void appendText(File fout, String content) {
    boolean sdCardExist = false, sdCardWritable = false;
    String sdPath = Environment.getExternalStorageState();
    if (Environment.MEDIA_MOUNTED.equals(sdPath)) {
        sdCardExist = true;
        sdCardWritable = true;
    } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(sdPath)) {
        sdCardExist = true;
    }
    if (sdCardExist && sdCardWritable && null != fout) {
        try {
            // The second FileWriter argument true opens the file in append mode. The inner finally
            // closes the writer even if write throws.
            BufferedWriter bos = new BufferedWriter(new FileWriter(fout, true), 8192);
            try {
                bos.write(content);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }
}

/**
 * Copies in into toFile, replacing any old content. Returns true on success, and false for a null
 * stream or any I/O error, including one raised while closing. A non-null input stream is closed
 * in every case.
 */
public static boolean copyStream(InputStream in, File toFile) {
    if(null == in)
        return false;
    boolean bRet = true;
    FileOutputStream fout = null;
    byte[] buff = new byte[8192];
    try {
        fout = new FileOutputStream(toFile, false);
        int len = 0;
        // read returns -1 at end of stream. Each pass writes only the len bytes actually read into
        // the buffer.
        while((len = in.read(buff)) > 0)
            fout.write(buff, 0, len);
        bRet = true;
    } catch (FileNotFoundException e) {
        e.printStackTrace();
        bRet = false;
    } catch (IOException e) {
        e.printStackTrace();
        bRet = false;
    } finally {
        try {
            if(null != fout) {
                fout.flush();
                fout.close();
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            bRet = false;
        }
    }
    return bRet;
}
}
