package cn.gardario.ime.util;

import cn.gardario.ime.App;
import cn.gardario.ime.YZSIME;

public final class AppConstants {

    public static final String TAG = YZSIME.class.getSimpleName();

    public static final String PACKAGE_NAME = App.getInstance().getPackageName();
}
