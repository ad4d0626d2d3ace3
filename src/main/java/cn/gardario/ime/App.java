package cn.gardario.ime;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import cn.gardario.ime.setting.KeyboardTypePrefs;
import cn.gardario.ime.util.DeviceInfo;

/**
 * The application: keeps the single instance and the running input method service, sets up the
 * preferences and device info, and installs the uncaught-exception handler. Screen width and
 * height are given in portrait terms (width the short side, height the long side).
 */
public class App extends Application {

	/**
	 * Set in onCreate; getInstance() and getContext() return null before then.
	 */
	private static App instance;

	/**
	 * Null until setService is called.
	 */
	private YZSIME service;

	public static App getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The instance is set before the library, preferences and device info are set up, so
		// getContext() already works for them.
		instance = this;
		// The pinyin/T9 engine (Py2Word) and the handwriting recogniser (Jni) live in one library.
		System.loadLibrary("imengine");
		KeyboardTypePrefs.getInstance().init(this);
		DeviceInfo.init(this);
		// The previous default handler is passed to the new one.
		Thread.setDefaultUncaughtExceptionHandler(new AppExceptionHandler(this,
				Thread.getDefaultUncaughtExceptionHandler()));
	}

	public void setService(YZSIME service) {
		this.service = service;
	}

	public YZSIME getService() {
		return service;
	}

	/**
	 * Using min and max keeps the values fixed under rotation: a 1080×1920 screen gives width 1080
	 * in both orientations.
	 */
	public int getScreenWidth() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		return Math.min(dm.widthPixels, dm.heightPixels);
	}

	public int getScreenHeight() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		return Math.max(dm.widthPixels, dm.heightPixels);
	}

	/**
	 * With an undefined orientation, both isPortrait and isLandscape return false.
	 */
	public boolean isPortrait() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	public boolean isLandscape() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	public float getDensity() {
		return getResources().getDisplayMetrics().density;
	}
}
