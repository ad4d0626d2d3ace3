/*
 * An Android input method service that connects the pinyin and handwriting engines, the keyboard
 * configuration and the popups to the editor the user is typing in. onCreate opens the engines,
 * binds a background service and registers a broadcast receiver, and onDestroy undoes each of
 * these. onInitializeInterface builds the composing and input views that the framework later asks
 * for. Each time the input view starts, the editor's inputType selects a keyboard type for the
 * saved layout mode. Text, composing text, key presses and editor actions go out through the
 * current InputConnection, and nothing is sent when there is none.
 */
package cn.gardario.ime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import cn.gardario.ime.service.ImeBackgroundService;
import cn.gardario.ime.setting.KeyboardTypePrefs;
import cn.gardario.ime.util.ConfigManager;
import cn.gardario.ime.util.Logger;
import cn.gardario.ime.view.ComposingView;
import cn.gardario.ime.view.HelperPopup;
import cn.gardario.ime.view.InputView;
import cn.gardario.ime.view.KeyboardTypePopup;
import cn.gardario.ime.view.TipPopup;

import com.mibebex.input.ime.Jni;
import com.mibebex.input.ime.Py2Word;

public class YZSIME extends InputMethodService {

	final static String TAG = YZSIME.class.getSimpleName();

	/**
	 * Receives screen on/off, close-system-dialogs and two custom init broadcasts; it is
	 * registered in onCreate and must be unregistered in onDestroy.
	 */
	private final BroadcastReceiver eventReceiver = new ImeEventReceiver(this);
	/**
	 * Binds ImeBackgroundService in onCreate; the same instance must be passed to unbindService in
	 * onDestroy.
	 */
	private ServiceConnection serviceConnection = new ImeServiceConnection(
			this);

	private ComposingView composingView;

	/**
	 * Set in onCreate; onWindowShown uses it to log the time from service creation to the window
	 * appearing.
	 */
	private long startTime;
	Handler handler = new Handler();
	/**
	 * Not assigned in this class and null until set elsewhere; isBackgroundActive treats null as
	 * inactive.
	 */
	protected ImeBackgroundService backgroundService;
	InputView inputView;

	/**
	 * True from onCreate until onDestroy.
	 */
	boolean created = false;

	@Override
	public void onBindInput() {
		super.onBindInput();
		Logger.logDebug(TAG, "onBindInput");
	}

	@Override
	public void onComputeInsets(Insets outInsets) {
		super.onComputeInsets(outInsets);
		// On a device whose model string is exactly "MI 3", the insets computed by the base class
		// are kept. On every other device the visible top is moved up to the content top, so the
		// reported visible area matches the content area.
		if (Build.MODEL.matches("MI 3")) {
			Logger.logObjects("I am MI 3");
		} else {
			outInsets.visibleTopInsets = outInsets.contentTopInsets;
		}
		Logger.logDebug(TAG, "onComputeInsets " + outInsets.contentTopInsets
				+ " " + outInsets.visibleTopInsets);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Logger.logDebug(TAG, "onConfigurationChanged");

		// Portrait turns the overlapped mode of Jni on and any other orientation turns it off;
		// after that, shown candidates are cleared and speech listening is cancelled.
		if (Configuration.ORIENTATION_PORTRAIT == newConfig.orientation) {
			Jni.getInstance().enableOverlapped(true);
		} else {
			Jni.getInstance().enableOverlapped(false);
		}

		ImeController.getInstance().clearCandidates();
		SpeechRecognizer.getInstance().cancelListening();
	}

	@Override
	public void onConfigureWindow(Window win, boolean isFullscreen,
			boolean isCandidatesOnly) {
		super.onConfigureWindow(win, isFullscreen, isCandidatesOnly);
		Logger.logDebug(TAG, "onConfigureWindow");
	}

	@Override
	public void onCreate() {
		super.onCreate();

		Logger.logDebug(TAG, "onCreate");
		// Start of the timing that onWindowShown closes.
		startTime = Logger.startTiming();

		ConfigManager.getInstance();
		ConfigManager.updateOnlineConfig(YZSIME.this);
		// Registers this service with App; onStartInputView later reads the editor info back
		// through App.getInstance().getService().
		App.getInstance().setService(this);
		created = true;

		// Before Gingerbread the handwriting preference is forced off, so the check below skips
		// Jni initialization on those versions.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			KeyboardTypePrefs.getInstance().putBoolean2(
					getString(R.string.setting_hand_write_enabled), false);
		}

		// enable py2word
		long startTime1 = Logger.startTiming();
		// Opens the pinyin engine and logs how long it took.
		Py2Word.getInstance().openEngine();
		Logger.logTiming(TAG, startTime1, Logger.endTiming());
		Logger.logDebug(TAG, "拼音输入初始化");

		Py2Word.getInstance().enableErrorRecover(
				KeyboardTypePrefs.getInstance().getBoolean(
						getString(R.string.error_recover)));
		Py2Word.getInstance().enableErrorRecover(false);
		Py2Word.getInstance().setFuzzyPinyin(
				getString(R.string.fuzzy_key), "");

		// Handwriting is initialized only when its preference is on.
		boolean handWriteEnabled = KeyboardTypePrefs.getInstance()
				.getBoolean(
						getString(R.string.setting_hand_write_enabled));
		if (handWriteEnabled) {
			// initialize hand write
			long startTime2 = Logger.startTiming();
			Jni.getInstance().initialize();
			Logger.logTiming(TAG, startTime2, Logger.endTiming());
			Logger.logDebug(TAG, "手写初始化");
		}

		Intent intent = new Intent(this, ImeBackgroundService.class);
		// BIND_AUTO_CREATE creates the background service if it is not running; serviceConnection
		// is notified when the bind completes.
		bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);
		intentFilter.addAction("yzs_ime_brodcast_action_init_start");
		intentFilter.addAction("yzs_ime_brodcast_action_init_end");
		intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

		registerReceiver(eventReceiver, intentFilter);
	}

	@Override
	public View onCreateCandidatesView() {
		Logger.logDebug(TAG, "onCreateCandidatesView");
		// Returns the view built in onInitializeInterface, which the framework runs before it asks
		// for views.
		return composingView;
	}

	@Override
	public View onCreateInputView() {
		Logger.logDebug(TAG, "onCreateInputView");
		return inputView;
	}

	@Override
	public void onDestroy() {
		Logger.logDebug(TAG, "onDestroy");

		// Undoes the registration and binding from onCreate, then releases speech, closes pinyin
		// search, saves keyboard state and releases Jni before the base class tears down.
		unregisterReceiver(eventReceiver);
		unbindService(serviceConnection);
		SpeechRecognizer.getInstance().releaseLocal();
		Py2Word.getInstance().CloseSearch();
		KeyboardConfig.getInstance().saveState();

		Jni.getInstance().release();
		created = false;

		super.onDestroy();
	}

	@Override
	public void onFinishCandidatesView(boolean finishingInput) {
		super.onFinishCandidatesView(finishingInput);
	}

	@Override
	public void onFinishInput() {
		super.onFinishInput();
		Logger.logDebug(TAG, "onFinishInput");
	}

	@Override
	public void onFinishInputView(boolean finishingInput) {
		super.onFinishInputView(finishingInput);
	}

	@Override
	public void onInitializeInterface() {
		super.onInitializeInterface();
		Logger.logDebug(TAG, "onInitializeInterface");

		// Dismisses the popups, drops controller listeners and reloads the saved keyboard state,
		// then builds fresh views, so each call replaces the previous composing and input views.
		resetInputViews();
		ImeController.getInstance().clearListeners();
		KeyboardConfig.getInstance().loadState();

		composingView = new ComposingView(this);
		inputView = new InputView(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		Logger.logDebug(TAG, "onKeyDown:" + keyCode);

		// HOME and BACK first close a visible tip popup and consume the key; consumed is returned
		// only on that path, where it is true.
		boolean consumed = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_BACK:
			if (TipPopup.getInstance().isShowing()) {
				TipPopup.getInstance().dismiss();
				consumed = true;
				break;
			}

			// On a first press (repeat count 0) with the input view shown, the candidate views are
			// hidden. There is no break, so control then falls into default: the popups are
			// dismissed and the base class decides the result.
			if (event.getRepeatCount() == 0 && isInputViewShown()) {
				ImeController.getInstance().hideCandidateViews();
			}
		default:
			resetInputViews();
			return super.onKeyDown(keyCode, event);
		}

		return consumed;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Logger.logDebug(TAG, "onLowMemory");
	}

	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
		Logger.logDebug(TAG, "onRebind");
	}

	@Override
	public void onStartInput(EditorInfo attribute, boolean restarting) {
		super.onStartInput(attribute, restarting);
		Logger.logDebug(TAG, "onStartInput");
	}

	@Override
	public void onStartInputView(EditorInfo info, boolean restarting) {
		super.onStartInputView(info, restarting);
		Logger.logDebug(TAG, "onStartInputView");

		HelperPopup.getInstance().updateForEditorInfo();

		ImeController.getInstance().hideCandidateViews();

		if (info != null) {
			// The editor info is read again through the service registered with App rather than
			// taken from info.
			EditorInfo attribute = App.getInstance().getService()
					.getCurrentInputEditorInfo();
			if (attribute != null) {

				LayoutMode layoutMode = KeyboardConfig.getInstance().getMode();

				// The class bits are checked first: number editors get the number-only keyboard
				// and phone editors the phone keyboard of the current layout mode.
				switch (attribute.inputType & InputType.TYPE_MASK_CLASS) {
				case InputType.TYPE_CLASS_NUMBER:
					// In this branch and the next three, a layout mode other than QWERTY or T9
					// leaves the type unchanged, but the keyboard is still refreshed.
					if (layoutMode.equals(LayoutMode.QWERTY)) {
						KeyboardConfig.getInstance().setType(
								KeyboardType.QWERTY_NUMBER_ONLY);
					} else if (layoutMode.equals(LayoutMode.T9)) {
						KeyboardConfig.getInstance().setType(
								KeyboardType.T9_NUMBER_ONLY);
					}
					ImeController.refreshKeyboard();
					break;
				case InputType.TYPE_CLASS_PHONE:
					if (layoutMode.equals(LayoutMode.QWERTY)) {
						KeyboardConfig.getInstance().setType(
								KeyboardType.QWERTY_PHONE);
					} else if (layoutMode.equals(LayoutMode.T9)) {
						KeyboardConfig.getInstance().setType(
								KeyboardType.T9_PHONE);
					}
					ImeController.refreshKeyboard();
					break;
				default:
					// For other classes the variation bits decide. For example, TYPE_CLASS_TEXT |
					// TYPE_TEXT_VARIATION_PASSWORD is 0x81: its class bits 0x1 reach this branch
					// and its variation 0x80 selects the English keyboard.
					switch (attribute.inputType
							& InputType.TYPE_MASK_VARIATION) {
					case InputType.TYPE_TEXT_VARIATION_URI:
					case InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
					case InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT:
					case InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS:
						if (layoutMode.equals(LayoutMode.QWERTY)) {
							KeyboardConfig.getInstance().setType(
									KeyboardType.QWERTY_EN);
						} else if (layoutMode.equals(LayoutMode.T9)) {
							KeyboardConfig.getInstance().setType(
									KeyboardType.T9_EN);
						}
						ImeController.refreshKeyboard();
						break;
					case InputType.TYPE_TEXT_VARIATION_PASSWORD:
					case InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:
					case InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD:
						if (layoutMode.equals(LayoutMode.QWERTY)) {
							KeyboardConfig.getInstance().setType(
									KeyboardType.QWERTY_EN);
						} else if (layoutMode.equals(LayoutMode.T9)) {
							KeyboardConfig.getInstance().setType(
									KeyboardType.T9_EN);
						}

						ImeController.refreshKeyboard();
						break;
					default:
						// Ordinary text falls back to the Chinese keyboard; an unrecognised mode
						// is first reset to QWERTY so that mode and type agree.
						switch (KeyboardConfig.getInstance().getMode()) {
						case QWERTY:
							KeyboardConfig.getInstance().setType(
									KeyboardType.QWERTY_CN);
							break;
						case T9:
							KeyboardConfig.getInstance().setType(
									KeyboardType.T9_CN);
							break;
						default:
							KeyboardConfig.getInstance().setMode(
									LayoutMode.QWERTY);
							KeyboardConfig.getInstance().setType(
									KeyboardType.QWERTY_CN);
							break;
						}
						ImeController.refreshKeyboard();
						break;
					}
					break;
				}

				Logger.logVerbose("onStartInput::attribute.inputType="
						+ attribute.inputType);
			}
		}

	}

	@Override
	public void onUnbindInput() {
		super.onUnbindInput();
		Logger.logDebug(TAG, "onUnbindInput");
	}

	@Override
	public void onUpdateSelection(int oldSelStart, int oldSelEnd,
			int newSelStart, int newSelEnd, int candidatesStart,
			int candidatesEnd) {
		super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd,
				candidatesStart, candidatesEnd);

		// Composing is finished when a composing region exists and the selection is not a caret at
		// its end. Example: with composing 5..8, a new selection of 3..3 finishes composing, while
		// 8..8 keeps it open.
		if ((candidatesStart != -1) && (candidatesEnd != -1)
				&& ((newSelStart != candidatesEnd) || (newSelEnd != candidatesEnd))) {
			YZSIME.this.finishComposing();
		}
	}

	@Override
	public void onWindowHidden() {
		super.onWindowHidden();
		Logger.logDebug(TAG, "onWindowHidden");
		resetInputViews();
		ImeController.getInstance().hideCandidateViews();
	}

	@Override
	public void onWindowShown() {
		super.onWindowShown();
		Logger.logDebug(TAG, "onWindowShown");
		// Measures from onCreate's startTime on every show, so later shows report the whole time
		// since creation.
		long end = Logger.endTiming();
		Logger.logTiming(startTime, end);
		Logger.logDebug(TAG, "onCreate~onWindowShown");
	}

	/**
	 * Requires backgroundService to be non-null; delegates to requestReload.
	 */
	public void startBackground() {
		backgroundService.requestReload();
	}

	/**
	 * Requires backgroundService to be non-null; delegates to scheduleInit.
	 */
	public void stopBackground() {
		backgroundService.scheduleInit();
	}

	public boolean isBackgroundActive() {
		// With no background service this returns false; otherwise it reports whether the service
		// is still initializing.
		if (backgroundService == null) {
			return false;
		} else {
			return backgroundService.isInitializing();
		}
	}

	/**
	 * Sends a full press, a down event and then an up event for the same key code, each through
	 * the current input connection.
	 */
	public void sendKeyPress(int keyCode) {
		sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	public void finishComposing() {
		// Finishes the current composing region as it stands; nothing happens without a
		// connection.
		InputConnection ic = getCurrentInputConnection();
		if (ic != null) {
			ic.finishComposingText();
		}
	}

	public void commitText(CharSequence text) {
		InputConnection inputConnection = getCurrentInputConnection();
		if (inputConnection != null) {
			// A newCursorPosition of 1 places the cursor just after the committed text.
			inputConnection.commitText(text, 1);
		}
	}

	public InputView getInputView() {
		return this.inputView;
	}

	public ComposingView getCompositionView() {
		return this.composingView;
	}

	/**
	 * Called by the service connection once the background service is bound while the input
	 * method is created.
	 */
	void onServiceReady() {
		Logger.logDebug(TAG, "onServiceReady");
	}

	public void performEditorAction(int actionCode) {
		// Forwards an editor action code, such as an IME_ACTION value from EditorInfo, to the
		// focused editor.
		InputConnection ic = getCurrentInputConnection();
		if (ic != null) {
			ic.performEditorAction(actionCode);
		}
	}

	public void setComposingText(CharSequence text) {
		InputConnection ic = getCurrentInputConnection();
		if (ic != null) {
			// Replaces the composing region with text and places the cursor after it.
			ic.setComposingText(text, 1);
		}
	}

	/**
	 * Static, so it can run without the service instance; it is called on interface setup, key
	 * presses and window hide.
	 */
	static void resetInputViews() {
		KeyboardTypePopup.getInstance().dismiss();
		HelperPopup.getInstance().dismiss();
		TipPopup.getInstance().dismiss();
	}

	private void sendKeyEvent(KeyEvent event) {

		// The connection is looked up for each event, so if it disappears between down and up,
		// only the down event is sent.
		InputConnection inputConnection = getCurrentInputConnection();
		if (inputConnection != null) {
			inputConnection.sendKeyEvent(event);
		}
	}
}
