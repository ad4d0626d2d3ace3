package cn.gardario.ime.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.SeekBar;

import cn.gardario.ime.App;
import cn.gardario.ime.GuideActivity;
import cn.gardario.ime.R;
import cn.gardario.ime.activity.AppAboutActivity;
import cn.gardario.ime.activity.AppShareActivity;
import cn.gardario.ime.util.Dimens;
import cn.gardario.ime.util.PreferenceUtil;

import com.mibebex.input.ime.Jni;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The settings screen as a user runs it: each entry tapped in its list. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	private SettingActivity activity;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	private String key(int id) {
		return activity.getString(id);
	}

	/** Taps the entry in the screen's list, as a finger does (what it posts runs at the next idle). */
	private void tap(int keyId) {
		Preference p = activity.findPreference(key(keyId));
		ListAdapter adapter = activity.getPreferenceScreen().getRootAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i) == p) {
				activity.getListView().performItemClick(null, i, adapter.getItemId(i));
				return;
			}
		}
		throw new AssertionError("not shown: " + p);
	}

	private static void waitUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(done.call());
	}

	private static Class<?> classOf(Intent i) {
		try {
			return Class.forName(i.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void j14_opensWithItsEntriesAndGuidesUntilDefault() throws Exception {
		for (int id : new int[] { R.string.setting_input, R.string.setting_local_asr, R.string.setting_asr_user_data_enabled,
				R.string.setting_hand_write_enabled, R.string.setting_feedback, R.string.setting_share, R.string.setting_about }) {
			assertNotNull(activity.getPreferenceScreen().findPreference(key(id)));
		}
		assertNull(activity.getPreferenceScreen().findPreference(key(R.string.setting_update)));
		// Not the default input method: the screen sends the user to the guide, and so does the entry.
		assertEquals(GuideActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));
		tap(R.string.setting_input);
		assertEquals(GuideActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));
		// Picked as the default (the guide's second step): the entry only says so.
		InputMethodInfo ime = new InputMethodInfo(activity.getPackageName(), "cn.gardario.ime.YZSIME", "ime", null);
		shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.setEnabledInputMethodInfoList(Arrays.asList(ime));
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime.getId());
		tap(R.string.setting_input);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(key(R.string.ime_selected), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void j15_contactsCheckboxRunsTheUserWordsTask() throws Exception {
		final CheckBoxPreference box = (CheckBoxPreference) activity.findPreference(key(R.string.setting_asr_user_data_enabled));
		assertTrue(box.isChecked());
		tap(R.string.setting_asr_user_data_enabled);
		assertFalse(box.isChecked());
		assertFalse(box.isEnabled());
		// Robolectric's showDialog(int, Bundle) asks only onCreateDialog(int), so no dialog shows here.
		assertEquals(Integer.valueOf(1), shadowOf(activity).getLastShownDialogId());
		waitUntil(() -> box.isEnabled());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(key(R.string.setting_asr_user_data_enabled), true));
	}

	@Test
	public void j16_handwritingCheckboxLoadsAndReleasesTheEngine() throws Exception {
		Field f = Jni.class.getDeclaredField("initialized");
		f.setAccessible(true);
		final AtomicBoolean loaded = (AtomicBoolean) f.get(Jni.getInstance());
		final CheckBoxPreference box = (CheckBoxPreference) activity.findPreference(key(R.string.setting_hand_write_enabled));
		tap(R.string.setting_hand_write_enabled);
		assertFalse(box.isChecked());
		assertFalse(loaded.get());
		tap(R.string.setting_hand_write_enabled);
		assertTrue(box.isChecked());
		waitUntil(() -> box.isEnabled());
		assertTrue(loaded.get());
		tap(R.string.setting_hand_write_enabled);
		assertFalse(loaded.get());
	}
}
