/*
 * Asks the system ConnectivityManager about the active network: whether there is none, and whether
 * it is of Wi-Fi type.
 */
package cn.gardario.ime.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.gardario.ime.App;

public final class NetworkUtil {

    public static int STATE_A = 1;
    public static int STATE_B = 2;
    public static int STATE_C = 3;
    public static int STATE_D = 4;

    private static int TIMEOUT_MS = 3000;

    public static boolean isNetworkUnavailable() {
        ConnectivityManager cm = 
                (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // Only a null active network counts as unavailable. The connection state of a non-null
        // network is not checked.
        return ni == null;
    }
    
    public static boolean isWifiConnected() {
        ConnectivityManager cm = 
                (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if(ni == null)
            return false;
        else if(ni.getType() == ConnectivityManager.TYPE_WIFI)
            return true;
        return false;
    }

}
