/*
 * The speech input panel. It wires the mic, cancel, local-recognition toggle and language label to
 * listener classes that share the engine, localAsrToggle and languageText fields. The recognizer
 * drives it through showInitializing, showListening, repeated setVolumeLevel calls,
 * showRecognizing and finally onResult, which resets the view and either hides the panel or shows
 * an error. The toggle mirrors the "isOnLineRecognition" preference: checked means local
 * recognition. It is unchecked and disabled for any language other than 普通话. show() keeps the
 * preference in line with that rule and with device support.
 */
package cn.gardario.ime.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.gardario.core.UscError;
import cn.gardario.ime.App;
import cn.gardario.ime.AsrLanguage;
import cn.gardario.ime.R;
import cn.gardario.ime.SpeechRecognizer;
import cn.gardario.ime.setting.KeyboardTypePrefs;
import cn.gardario.ime.util.Logger;
import cn.gardario.ime.util.MapHolder;

public class VoiceContainer extends FrameLayout {

    private ViewGroup rootView;
    private FrameLayout micLayout;
    private ImageView micIcon;
    private ImageView volumeIcon;
    private ImageView recognizingIcon;
    private Animation rotateAnimation;
    private TextView hintText;
    private ImageButton cancelButton;

    /**
     * Counts volume callbacks so the icon changes only on every second one. It is reset by
     * showInitializing and resetView.
     */
    private int volumeCounter = 0;

    ToggleButton localAsrToggle;
    TextView languageText;

    /**
     * The single recognizer instance, also used by the package's listener classes.
     */
    SpeechRecognizer engine = SpeechRecognizer.getInstance();

    public static void preload() {
    }

    public VoiceContainer(Context context) {
        this(context, null);
    }

    public VoiceContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with the input service's inflater and no parent, then added as
        // the only child.
        rootView = (ViewGroup) App.getInstance().getService().getLayoutInflater()
                .inflate(R.layout.voice, null);
        addView(rootView);

        micLayout = (FrameLayout) findViewById(R.id.control_btn);
        micLayout.setOnClickListener(new VoiceClickListener(this));

        micIcon = (ImageView) findViewById(R.id.recognizer_state);
        cancelButton = (ImageButton) findViewById(R.id.buttonClose);
        cancelButton.setOnClickListener(new CancelClickListener(this));

        recognizingIcon = (ImageView) findViewById(R.id.recognizer_spinner);
        volumeIcon = (ImageView) rootView.findViewById(R.id.recognizer_volume);

        hintText = (TextView) findViewById(R.id.recognizer_prompt_text);
        hintText.setText("");

        localAsrToggle = (ToggleButton) findViewById(R.id.toggleButtonLocalAsr);
        localAsrToggle.setOnClickListener(new LocalAsrToggleListener(this));

        languageText = (TextView) rootView.findViewById(R.id.asr_language_title);
        // setFlags replaces all paint flags, so underline is the only one left on the label text.
        languageText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // 粤语 and 英语 show their own names, and any other language shows 普通话.
        switch (SpeechRecognizer.getInstance().getAsrLanguage()) {
            case 粤语:
                languageText.setText(AsrLanguage.粤语.name());
                break;
            case 英语:
                languageText.setText(AsrLanguage.英语.name());
                break;
            default:
                languageText.setText(AsrLanguage.普通话.name());
                break;
        }
        languageText.setOnClickListener(new LanguageToggleListener(this));
    }

    final void hide() {
        // The view is reset before hiding, so the next show starts with an idle mic and no
        // spinner.
        resetView();
        setVisibility(View.GONE);
    }

    final void onUscAsrModelChanged() {
        Logger.logObjects(new Object[]{"onUscAsrModelChanded start"});
        long startTime = Logger.startTiming();
        // Listening is cancelled before the offline model is reloaded, and the time for both steps
        // is logged.
        engine.cancelListening();
        engine.loadOfflineModel();
        Logger.logTiming("onUscAsrModelChanded", startTime, Logger.endTiming());
    }

    final void resetView() {
        // Local recognition is only offered for 普通话. Unlike show(), this method leaves the
        // preference alone.
        if (!SpeechRecognizer.getInstance().getAsrLanguage().equals(AsrLanguage.普通话)) {
            localAsrToggle.setChecked(false);
            localAsrToggle.setEnabled(false);
        } else {
            localAsrToggle.setEnabled(true);
        }
        volumeCounter = 0;
        hintText.setText("");
        micLayout.setEnabled(true);
        micIcon.setVisibility(View.VISIBLE);
        volumeIcon.setVisibility(View.INVISIBLE);
        recognizingIcon.setVisibility(View.INVISIBLE);
        // Both calls stop the spinner. rotateAnimation stays null until the first showRecognizing,
        // hence the null check.
        recognizingIcon.clearAnimation();
        if (rotateAnimation != null)
            rotateAnimation.cancel();
    }

    public final void show() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        switch (SpeechRecognizer.getInstance().getAsrLanguage()) {
            case 粤语:
                languageText.setText(AsrLanguage.粤语.name());
                break;
            case 英语:
                languageText.setText(AsrLanguage.英语.name());
                break;
            default:
                languageText.setText(AsrLanguage.普通话.name());
                break;
        }

        localAsrToggle.setVisibility(VISIBLE);
        // On supported devices, the preference true leaves the toggle unchecked and false checks
        // it. On other devices the preference is forced to online and the toggle is hidden.
        if (SpeechRecognizer.isDeviceSupported()) {
            if (KeyboardTypePrefs.getInstance().getBoolean("isOnLineRecognition")) {
                localAsrToggle.setChecked(false);
            } else {
                localAsrToggle.setChecked(true);
            }
        } else {
            KeyboardTypePrefs.getInstance().putBoolean2("isOnLineRecognition", true);
            localAsrToggle.setVisibility(INVISIBLE);
        }
        // This check runs after the device check, so any language other than 普通话 forces online
        // recognition even on a supported device.
        if (!SpeechRecognizer.getInstance().getAsrLanguage().equals(AsrLanguage.普通话)) {
            KeyboardTypePrefs.getInstance().putBoolean2("isOnLineRecognition", true);
            localAsrToggle.setChecked(false);
            localAsrToggle.setEnabled(false);
        } else {
            localAsrToggle.setEnabled(true);
        }
    }

    public final void setVolumeLevel(int level) {
        volumeCounter++;

        Logger.logDebug("volume", String.valueOf(level));

        // Only even-numbered calls change the image. With levels 45 and 72 on calls 1 and 2, only
        // call 2 acts and shows bg_volume06, since 72 is at most 80. Each band covers 10 levels
        // above 30, and anything over 90 uses bg_volume08.
        if (volumeCounter % 2 == 0) {
            if (level <= 30) {
                volumeIcon.setImageResource(R.drawable.bg_volume01);
            } else if (level <= 40) {
                volumeIcon.setImageResource(R.drawable.bg_volume02);
            } else if (level <= 50) {
                volumeIcon.setImageResource(R.drawable.bg_volume03);
            } else if (level <= 60) {
                volumeIcon.setImageResource(R.drawable.bg_volume04);
            } else if (level <= 70) {
                volumeIcon.setImageResource(R.drawable.bg_volume05);
            } else if (level <= 80) {
                volumeIcon.setImageResource(R.drawable.bg_volume06);
            } else if (level <= 90) {
                volumeIcon.setImageResource(R.drawable.bg_volume07);
            } else {
                volumeIcon.setImageResource(R.drawable.bg_volume08);
            }
        }
    }

    public final void onResult(UscError uscError) {
        resetView();
        // A null error means success, so the panel goes away.
        if (uscError == null) {
            this.setVisibility(View.GONE);
        } else {
        	// The message is looked up by error code. A code with no entry leaves the hint empty,
        	// because resetView has already cleared it.
        	String errorMessage = (String) MapHolder.ERROR_MESSAGES.get(uscError.code);
        	if (errorMessage != null) {
        		hintText.setText(errorMessage);
			}
            micIcon.setImageResource(R.drawable.mic_asr_error);
            micLayout.setBackgroundResource(0);
            // These two codes also raise a confirmation tip, each with its own message.
            if(-61001 == uscError.code || -63501 == uscError.code){
            	String message = "";
            	if(-63501 == uscError.code){
            		message = "本地识别引擎加载失败，请重试。如果问题重复出现，请删除本地识别引擎并重新下载安装。";
            	}else if (-61001 == uscError.code){
            		message = "启动录音失败，请检查是否其它应用占用了录音设备。";
            	}
        		TipPopup.getInstance().showConfirm(1003, "提示", message, "确定", null);
            }
        }
        Logger.logObjects(new Object[]{"VoiceContainer onEnd"});
    }

    public final void showInitializing() {
        volumeCounter = 0;
        micLayout.setVisibility(VISIBLE);
        hintText.setText("");
        // The mic is disabled while the recognizer starts, so taps do nothing until showListening
        // enables it again.
        micLayout.setEnabled(false);
        micIcon.setImageResource(R.drawable.btn_mic);
        micLayout.setBackgroundResource(R.drawable.mic_container_bg);
        micIcon.setVisibility(View.VISIBLE);
        recognizingIcon.setVisibility(View.INVISIBLE);
        volumeIcon.setVisibility(View.INVISIBLE);
        recognizingIcon.clearAnimation();
        Logger.logObjects(new Object[]{" onInit "});
    }

    public final void showListening() {
    	// 2 means offline (local) recognition
    	if (SpeechRecognizer.getInstance().getRecognitionMode() == 2) {
			hintText.setText("请开始说话(离线)");
		} else{
			hintText.setText("请开始说话");
		}
        micLayout.setEnabled(true);
        // The mic image is swapped for the volume icon, which setVolumeLevel then updates.
        micIcon.setVisibility(View.INVISIBLE);
        volumeIcon.setVisibility(View.VISIBLE);
        recognizingIcon.setVisibility(View.INVISIBLE);
        Logger.logObjects(new Object[]{" onStart 当前语言模型 " + SpeechRecognizer.getInstance().getAsrLanguage().name()});
    }

    public final void showRecognizing() {
        hintText.setText("正在识别，请稍候...");
        // The toggle is locked while recognizing, and resetView unlocks it again for 普通话.
        localAsrToggle.setEnabled(false);
        micIcon.setVisibility(View.VISIBLE);
        volumeIcon.setVisibility(View.INVISIBLE);
        recognizingIcon.setVisibility(View.VISIBLE);

        // Each call builds a new animation that turns the spinner about its center once every 800
        // ms, at a steady speed, with no end. It replaces any earlier one and is stopped by
        // resetView.
        rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(800);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        recognizingIcon.setAnimation(rotateAnimation);
        // reset makes the animation start again from 0 degrees.
        rotateAnimation.reset();
        rotateAnimation.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches are only logged, then handled as usual.
        Logger.logObjects(new Object[]{"voiceContainer " + ev.getAction()});
        return super.dispatchTouchEvent(ev);
    }

    public void setLocalAsrStatus() {
        // Checked means local recognition, so the online preference is set to false.
        localAsrToggle.setChecked(true);
        KeyboardTypePrefs.getInstance().putBoolean2("isOnLineRecognition", false);
    }

    /**
     * An unchecked toggle means online recognition, so the online pref is set to true.
     */
    public void setOnlineAsrStatus() {
        localAsrToggle.setChecked(false);
        KeyboardTypePrefs.getInstance().putBoolean2("isOnLineRecognition", true);
    }
}
