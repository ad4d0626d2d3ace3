/*
 * Bound service that owns speech-model initialization and user-word loading. Clients reach it
 * through ServiceBinder and call scheduleInit or requestReload, which only post message codes to
 * InitHandler. The handler then starts InitThread for code 1001, or calls loadUserWords for code
 * 1003. The initializing flag keeps a reload from running during initialization.
 */
package cn.gardario.ime.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import cn.gardario.ime.R;
import cn.gardario.ime.SpeechRecognizer;
import cn.gardario.ime.setting.KeyboardTypePrefs;
import cn.gardario.ime.util.ContactNameLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ImeBackgroundService extends Service {

	static final String TAG = ImeBackgroundService.class
			.getSimpleName();

	private final IBinder binder = new ServiceBinder(this);
	private Handler handler = new InitHandler(this);

	/**
	 * Atomic because InitThread writes it on a background thread while InitHandler reads it on its
	 * looper thread.
	 */
	AtomicBoolean initializing = new AtomicBoolean(false);

	@Override
	public IBinder onBind(final Intent intent) {
		return binder;
	}

	public final boolean loadUserWords() {
		List<String> contactNames = new ArrayList<String>();
		String contactKey = getString(R.string.setting_asr_user_data_enabled);
		// Contact names are read only when the user-data preference is on; otherwise setUserWords
		// receives an empty list.
		if (KeyboardTypePrefs.getInstance().getBoolean(contactKey)) {
			contactNames = ContactNameLoader.getInstance().getContactNames(
					getApplicationContext());
		}

		return SpeechRecognizer.getInstance().setUserWords(contactNames);
	}

	public final boolean isInitializing() {
		return initializing.get();
	}

	public final void requestReload() {
		handler.sendEmptyMessage(1003);
	}

	public final void scheduleInit() {
		handler.sendEmptyMessageDelayed(1001, 300L);
	}

}
