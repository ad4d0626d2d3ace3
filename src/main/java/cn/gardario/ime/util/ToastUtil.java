/*
 * Shows a short toast for a string resource using the application context.
 */
package cn.gardario.ime.util;

import android.widget.Toast;

import cn.gardario.ime.App;

public final class ToastUtil {
    
    public static void showToast(int strId) {
        Toast.makeText(App.getContext(), strId, Toast.LENGTH_SHORT).show();
    }
}
