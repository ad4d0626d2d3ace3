/*
 * Drives the settings screen through its preference list, tapping entries by their place in the
 * root adapter as a finger would. Each test opens a new activity, then checks what it started,
 * toasted, stored or showed in a dialog. Work that a tap posts runs only when the main looper is
 * idled, and background work is waited for with waitUntil. Several helpers (touch, draw) are
 * package-visible and are also used by the colour picker and offline model tests.
 */
package cn.gardario.ime.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.gardario.ime.GuideActivity;
import cn.gardario.ime.R;
import cn.gardario.ime.activity.AppAboutActivity;
import cn.gardario.ime.activity.AppShareActivity;
import cn.gardario.ime.util.Dimens;
import cn.gardario.ime.util.PreferenceUtil;

import com.mibebex.input.ime.Jni;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The settings screen as a user runs it: each entry tapped in its list. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	/**
	 * Rebuilt before every test by open(), so no test sees another's dialogs or started intents.
	 */
	private SettingActivity activity;

	@Before
	public void open() {
		// setup() runs the activity through create, start and resume. Any activity it starts on
		// opening is queued and read later by started().
		activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	/**
	 * Looks an entry up by its key string. The result is null when the screen does not hold it,
	 * which the first test relies on.
	 */
	private Preference pref(int keyId) {
		return activity.findPreference(activity.getString(keyId));
	}

	/** The shown entry of that class (the pickers have no key). */
	private Preference pref(Class<?> type) {
		// Compares classes exactly, so a subclass of the type does not match. The first shown
		// match wins.
		ListAdapter adapter = activity.getPreferenceScreen().getRootAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i).getClass() == type) {
				return (Preference) adapter.getItem(i);
			}
		}
		throw new AssertionError("not shown: " + type);
	}

	/** Taps the entry in the screen's list, as a finger does (what it posts runs at the next idle). */
	private void tap(Preference p) {
		// Finds the entry by identity among the shown rows and clicks that row through the list
		// view. This goes the same way as a real tap, so the entry's click handling runs.
		ListAdapter adapter = activity.getPreferenceScreen().getRootAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i) == p) {
				activity.getListView().performItemClick(null, i, adapter.getItemId(i));
				return;
			}
		}
		throw new AssertionError("not shown: " + p);
	}

	/**
	 * Each call takes the next queued started activity off the queue, or null when there is none.
	 * This is why a test may call it once just to drop an earlier intent.
	 */
	private Class<?> started(android.app.Activity from) throws Exception {
		Intent i = shadowOf(from).getNextStartedActivity();
		return i == null ? null : Class.forName(i.getComponent().getClassName());
	}

	/**
	 * Polls up to 500 times, sleeping 10 ms and idling the main looper each time (about 5 s). The
	 * final assert turns a timeout into a test failure.
	 */
	private static void waitUntil(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(done.call());
	}

	/**
	 * Sends only an ACTION_DOWN with no UP; the tests rely on the views acting on the down alone.
	 * The event is recycled once the view has handled it.
	 */
	static void touch(View v, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	/** One frame of the view, drawn as the window draws it. */
	static Bitmap draw(View v) {
		// The bitmap takes the view's laid-out size. The view must therefore be measured and laid
		// out first, since a zero width or height makes createBitmap throw.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}

	@Test
	public void opensWithItsEntriesAndGuidesUntilDefault() throws Exception {
		for (int id : new int[] { R.string.setting_input, R.string.setting_local_asr, R.string.setting_asr_user_data_enabled,
				R.string.setting_hand_write_enabled, R.string.setting_feedback, R.string.setting_share, R.string.setting_about }) {
			assertNotNull(pref(id));
		}
		// The update entry must be absent from the screen.
		assertNull(pref(R.string.setting_update));
		// Not the default input method: the screen sends the user to the guide, and so does the entry.
		assertEquals(GuideActivity.class, started(activity));
		tap(pref(R.string.setting_input));
		assertEquals(GuideActivity.class, started(activity));
		// The guide's enable button sends the user to the system's input method settings.
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		guide.findViewById(R.id.guide_enable).performClick();
		assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(guide).getNextStartedActivity().getAction());
		// Picked as the default (the guide's second step): the entry only says so.
		InputMethodInfo ime = new InputMethodInfo(activity.getPackageName(), "cn.gardario.ime.YZSIME", "ime", null);
		// The input method must be both in the enabled list and named as the default. Only then
		// does the entry start nothing and show the "selected" toast.
		shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.setEnabledInputMethodInfoList(Arrays.asList(ime));
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime.getId());
		tap(pref(R.string.setting_input));
		assertNull(started(activity));
		assertEquals(activity.getString(R.string.ime_selected), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void contactsCheckboxRunsTheUserWordsTask() throws Exception {
		// The contacts box starts checked. Unchecking it disables the box while its task runs, and
		// it is enabled again only when the task ends, with false stored under its key.
		final CheckBoxPreference box = (CheckBoxPreference) pref(R.string.setting_asr_user_data_enabled);
		assertTrue(box.isChecked());
		tap(box);
		assertFalse(box.isChecked());
		assertFalse(box.isEnabled());
		// Robolectric's showDialog(int, Bundle) asks only onCreateDialog(int), so no dialog shows here.
		assertEquals(Integer.valueOf(1), shadowOf(activity).getLastShownDialogId());
		waitUntil(() -> box.isEnabled());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(box.getKey(), true));
	}

	@Test
	public void handwritingCheckboxLoadsAndReleasesTheEngine() throws Exception {
		// Reads the engine's private initialized flag by reflection. Its AtomicBoolean is then
		// polled after each tap.
		Field f = Jni.class.getDeclaredField("initialized");
		f.setAccessible(true);
		AtomicBoolean loaded = (AtomicBoolean) f.get(Jni.getInstance());
		final CheckBoxPreference box = (CheckBoxPreference) pref(R.string.setting_hand_write_enabled);
		// The box starts checked, so the first tap unchecks it and releases the engine at once.
		// The second tap loads it in the background, hence the wait for the box to come back
		// enabled.
		tap(box);
		assertFalse(box.isChecked());
		assertFalse(loaded.get());
		tap(box);
		assertTrue(box.isChecked());
		waitUntil(() -> box.isEnabled());
		assertTrue(loaded.get());
		tap(box);
		assertFalse(loaded.get());
	}

	@Test
	public void inkColourAndStrokeWidthAreStored() throws Exception {
		String colourKey = activity.getString(R.string.setting_handwriting_color);
		// First picker: a tap on column 119 of the hue strip (rgb(0, 198, 255)), then OK.
		tap(pref(ColorPickerPreference.class));
		// Runs what the tap posted, so the picker dialog exists before it is looked up.
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		View strip = ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
		draw(strip);
		// Centres a 256-column hue strip and moves 119 columns in, 60 px above the strip's bottom.
		// For example, a 400 px wide strip gives x = 72 + 119 = 191.
		touch(strip, (strip.getWidth() - 256) / 2 + 119, strip.getHeight() - 60);
		draw(strip);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(0xff00c6ff, PreferenceUtil.getInt(colourKey, 0));
		// Second picker: its "confirm" swatch stores the colour shown (white to start with).
		tap(pref(ImagePreference.class));
		ShadowLooper.idleMainLooper();
		Dialog picker = ShadowDialog.getLatestDialog();
		View view2 = ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
		// The point 74,336 is the same confirm spot that ColorPickerView2Test taps.
		touch(view2, 74, 336);
		ShadowLooper.idleMainLooper();
		assertFalse(picker.isShowing());
		// This picker stores the colour as a decimal string under the same key. 0xffffffff as an
		// int is -1, so the stored text is "-1".
		assertEquals("" + 0xffffffff, PreferenceManager.getDefaultSharedPreferences(activity).getString(colourKey, null));
		// Stroke width: the seek bar at 25% resizes the preview and OK stores a quarter of the widest.
		tap(pref(SetwPreference.class));
		ShadowLooper.idleMainLooper();
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((SeekBar) dialog.findViewById(R.id.seek)).setProgress(25);
		// Integer arithmetic, as the seek bar at 25 of 100 gives. For example, a widest width of
		// 40 gives 40 * 25 / 100 = 10 for both the preview height and the stored value.
		int width = Dimens.PADDING_LARGE_DP * 25 / 100;
		assertEquals(width, dialog.findViewById(R.id.seek_view).getLayoutParams().height);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(width, PreferenceUtil.getInt(activity.getString(R.string.setting_handwriting_width), 0));
	}

	@Test
	public void aboutAndShareScreensOpen() throws Exception {
		// Drops the guide intent that opening the screen queued, so the next call sees the about
		// screen.
		started(activity);
		tap(pref(R.string.setting_about));
		assertEquals(AppAboutActivity.class, started(activity));
		AppAboutActivity about = Robolectric.buildActivity(AppAboutActivity.class).setup().get();
		assertEquals("1.0", ((TextView) about.findViewById(R.id.textViewVersion)).getText().toString());
		tap(pref(R.string.setting_share));
		assertEquals(AppShareActivity.class, started(activity));
		AppShareActivity share = Robolectric.buildActivity(AppShareActivity.class).setup().get();
		share.findViewById(R.id.share_with_friend).performClick();
		// The share button starts a chooser whose EXTRA_INTENT carries the send intent. Its text
		// is the share string followed by the app address.
		Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(share.getString(R.string.sharestr) + share.getString(R.string.share_app_url),
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void feedbackResendsFailedReplies() throws Exception {
		// Stores one feedback thread with two replies, the second marked fail. Tapping the entry
		// must resend it until it is stored as ok, and the finished broadcast must be sent.
		final SharedPreferences sp = activity.getSharedPreferences("feedback", Context.MODE_PRIVATE);
		sp.edit().putString("fb1", "[{\"feedback_id\":\"fb1\",\"reply_id\":\"r1\",\"state\":\"ok\"},"
				+ "{\"feedback_id\":\"fb1\",\"reply_id\":\"r2\",\"state\":\"fail\"}]").commit();
		tap(pref(R.string.setting_feedback));
		waitUntil(() -> sp.getString("fb1", "").matches(".*r2\",\"state\":\"ok.*")
				&& shadowOf(activity.getApplication()).getBroadcastIntents().stream()
						.anyMatch(i -> "postFeedbackFinished".equals(i.getAction())));
	}
}
