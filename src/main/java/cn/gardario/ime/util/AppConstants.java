package cn.gardario.ime.util;

import cn.gardario.ime.App;
import cn.gardario.ime.YZSIME;

public final class AppConstants {

    public static final String TAG = YZSIME.class.getSimpleName();

    /**
     * This is read when the class loads, so App must already have its instance by the first use.
     */
    public static final String PACKAGE_NAME = App.getInstance().getPackageName();

    /**
     * System property that points the model download and update-check hosts at another server,
     * e.g. "http://127.0.0.1:8080"; when it is not set the URLs stay as written.
     */
    public static final String SERVER_PROPERTY = "gardario.model.server";

    /**
     * The URL with its scheme, host and port taken from the setting, if it is set.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.length() == 0) {
            return url;
        }
        return server + url.substring(url.indexOf('/', url.indexOf("//") + 2));
    }
}
