/*
 * Checks whether the calling process holds a permission; any runtime error is logged and reported
 * as false.
 */
package cn.gardario.ime.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;

public final class PermissionUtil {

    public final static boolean hasPermission(Context context, String permission) {
        boolean has = false;
        try {
            // Outside an incoming IPC call, Binder's calling pid and uid are those of this process
            // itself.
            int status = context.checkPermission(permission, Binder.getCallingPid(), Binder.getCallingUid());
            has = status == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException e) {
            e.printStackTrace();
            Logger.logDebugMessage(e.toString());
        }
        return has;
    }
}
