/*
 * Wraps one CachedMixRecognizer and acts as its listener, turning engine callbacks into
 * voice-panel updates and text commits on the input service. The public state field tracks a
 * session: startEngine sets ASR_INIT, onStart sets ASR_START, onReady moves ASR_START to ASR_STOP,
 * and onResult or onError end in ASR_END or ASR_ERR; cancelListening forces ASR_END.
 * startListening begins only from ASR_END or ASR_ERR. It chooses online (option 1 = 1) or offline
 * (option 1 = 2) recognition and may hand startEngine to a tip whose confirm listener calls it.
 */
package cn.gardario.ime;

import android.content.Intent;
import android.os.Environment;

import cn.gardario.asr.AsrConfig;
import cn.gardario.asr.recognizer.cache.CachedMixListener;
import cn.gardario.asr.recognizer.cache.CachedMixRecognizer;
import cn.gardario.core.UscError;
import cn.gardario.ime.offline.OfflineDataReader;
import cn.gardario.ime.setting.KeyboardTypePrefs;
import cn.gardario.ime.util.DebugConfig;
import cn.gardario.ime.util.DeviceInfo;
import cn.gardario.ime.util.Logger;
import cn.gardario.ime.util.NetworkUtil;
import cn.gardario.ime.util.StringUtils;
import cn.gardario.ime.view.TipPopup;
import cn.gardario.ime.view.VoiceContainer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 输入法语音识别引擎<br>
 * 主要是对接语音识别引擎
 */
public class SpeechRecognizer implements CachedMixListener {

    /**
     * 本类的名称
     */
    private static final String TAG = SpeechRecognizer.class.getSimpleName();

    /**
     * SpeechRecognizer单例
     */
    private static SpeechRecognizer instance = null;

    /**
     * 输入法数据包根目录
     */
    public static final String imeDir = Environment.getExternalStorageDirectory()
            .getPath() + "/SampleVendor/ime/";

    /**
     * 输入法离线语法文件子目录
     */
    public static final String asrFixDir = imeDir + "GardaRio/asrfix/";

    /**
     * 语音识别引擎
     */
    private CachedMixRecognizer recognizer = null;

    /**
     * Starts at ASR_END so that the first startListening passes its state check.
     */
    public AsrState state = AsrState.ASR_END;

    public int lastError = -100;

    /**
     * 键盘设置的持久化对象
     */
    private KeyboardTypePrefs settings = KeyboardTypePrefs.getInstance();

    /**
     * 离线模型是否加载
     */
    private boolean localModelLoaded = false;

    /**
     * 模型管理器
     */
    private OfflineDataReader modelManager;

    /**
     * 初始化语音识别引擎，并设置默认的离线模型
     */
    private SpeechRecognizer() {
        // startTimeout runs before initModels and setAsrLanguage, so the engine exists when options are
        // applied.
        recognizer = new CachedMixRecognizer(App.getInstance(), "YOUR_APP_KEY");
        // The singleton registers itself as the listener, so every engine callback lands in this
        // class.
        recognizer.setCachedListener(this);
        recognizer.startTimeout();
        modelManager = new OfflineDataReader();
        initModels();
        // setAsrLanguage also writes the value to preferences, so a missing key is stored as 普通话
        // here.
        setAsrLanguage(getAsrLanguage());
        setAsrOption(DebugConfig.ASR_OPTION_ENABLED);
    }

    /**
     * 设备是否受支持
     *
     * @return false 不支持
     */
    public static boolean isDeviceSupported() {
        return DeviceInfo.hasNeon();
    }

    /**
     * 获取CPU总频率（主频乘以核数）
     *
     * @return 总频率
     */
    public static int getTotalCpuMhz() {
        // CPU MHz times core count, e.g. 1500 × 4 = 6000.
        return DeviceInfo.getCpuFreqMhz()
                * DeviceInfo.getCpuCount();
    }

    /**
     * 获得识别语种类型
     *
     * @return 语言类型
     */
    public static AsrLanguage getAsrLanguage() {
        // valueOf throws IllegalArgumentException when the stored text is not one of the three
        // AsrLanguage names. With no stored value the default is 普通话.
        return AsrLanguage.valueOf(KeyboardTypePrefs.getInstance()
                .getString("key_asr_language",
                        AsrLanguage.普通话.name()));
    }

    /**
     * 获取当前语音识别库的版本
     *
     * @return 语音识别版本号
     */
    public static String getVersion() {
        // Returns a fixed string; the engine is not queried.
        return "1.3.45";
    }

    /**
     * 启动识别引擎
     */
    final void startEngine() {
        // The engine starts before state becomes ASR_INIT and the panel shows initializing.
        // onStart later advances the state to ASR_START.
        recognizer.startRecognition();
        state = AsrState.ASR_INIT;
        App.getInstance().getService().getInputView().getVoiceView()
                .showInitializing();
    }

    /*
     * 开始识别回调
     */
    @Override
    public final void onStart() {
        state = AsrState.ASR_START;
        App.getInstance().getService().getInputView().getVoiceView()
                .showListening();
        Logger.logObjects("onRecognizerStart");
    }

    @Override
    public final void onVolume(int vol) {
        App.getInstance().getService().getInputView().getVoiceView().setVolumeLevel(vol);
    }

    @Override
    public final void onResult(UscError error) {
        Logger.logObjects("onFixEnd");
        App.getInstance().getService().getInputView().getVoiceView()
                .onResult(error);
        // A null error means success and ends in ASR_END, and any error ends in ASR_ERR. Either
        // way the voice view receives the error first.
        if (error != null) {
            this.state = AsrState.ASR_ERR;
        } else {
            this.state = AsrState.ASR_END;
        }
    }

    /**
     * 设置识别语言
     *
     * @param lan 语言
     */
    public final void setAsrLanguage(AsrLanguage lan) {
        Logger.logObjects("setAsrLanguageMode " + lan.name());
        // The choice is persisted before AsrConfig is updated. Any value other than 粤语 and 英语
        // reaches the chinese branch.
        KeyboardTypePrefs.getInstance().putString2("key_asr_language", lan.name());
        switch (lan) {
            case 粤语:
                AsrConfig.getInstance().setLanguage("cantonese");
                break;

            case 英语:
                AsrConfig.getInstance().setLanguage("english");
                break;

            case 普通话:
            default:
                AsrConfig.getInstance().setLanguage("chinese");
                break;
        }
    }

    @Override
    public final void onPartialResult(String result, boolean isLast) {
        App.getInstance().getService().getInputView().getVoiceView();
        VoiceContainer.preload();
        // Each non-empty partial result is committed at once through commitText, and empty results
        // commit nothing. isLast only reaches the log.
        if (!StringUtils.isEmpty(result)) {
            App.getInstance().getService().commitText(result);
            Logger.logObjects("onResult:" + result + ":" + isLast);
        }
    }

    @Override
    public final void onCandidates(List resList) {
        // Only the first candidate is committed, after a cast to String; an empty list does
        // nothing.
        if (resList.size() > 0) {
            String result = (String) resList.get(0);
            App.getInstance().getService().getInputView().getVoiceView();
            VoiceContainer.preload();
            if (!StringUtils.isEmpty(result)) {
                App.getInstance().getService().commitText(result);
                Logger.logObjects("onResult:" + result + ":" + false);
            }
        }
    }

    /**
     * 设置ASR参数（选项30）
     *
     * @param on 选项开关
     */
    public final void setAsrOption(boolean on) {
        recognizer.setOption(30, on);
    }

    @Override
    public final void onEnd() {
        Logger.logObjects("onVADTimeout");
        // A VAD timeout ends recording through stopListening, which acts only while the state is
        // ASR_START.
        this.stopListening();
    }

    /**
     * 设置ASR引擎识别模式（选项1）
     * <p/>
     * 1 : 在线
     * <p/>
     * 2 : 离线
     *
     * @param mode 识别模式
     */
    public final void setRecognitionMode(int mode) {
        recognizer.setOption(1, mode);
    }

    @Override
    public final void onError(UscError error) {
        Logger.logObjects("onNetEnd");
        App.getInstance().getService().getInputView().getVoiceView()
                .onResult(error);
        if (error != null) {
            this.state = AsrState.ASR_ERR;
        } else {
            this.state = AsrState.ASR_END;
        }
    }

    /**
     * 设置用户自定义的词条
     *
     * @param words 自定义词条
     * @return 引擎是否接受成功
     */
    public final boolean setUserWords(List words) {
        boolean result = true;

        // The words go to setParams under key 1 only when the list is non-empty. recognize is
        // called with the NAME map in every case, and any non-zero return makes the method report
        // false.
        if (words.size() > 0) {
            Map params = new HashMap();
            params.put(1, words);
            recognizer.setParams(params);
        }

        Map nameMap = new HashMap();
        nameMap.put("NAME", words);

        if (recognizer.recognize(nameMap) != 0) {
            result = false;
        }

        return result;
    }

    @Override
    public final void onReady() {
        // Only a session in ASR_START moves to ASR_STOP and shows recognizing; in any other state
        // the call is ignored.
        if (this.state == AsrState.ASR_START) {
            this.state = AsrState.ASR_STOP;
            Logger.logObjects("onRecordingStop");
            App.getInstance().getService().getInputView().getVoiceView().showRecognizing();
        }
    }

    public final int getRecognitionMode() {
        // Reads option 1 back as an Integer: 1 means online, 2 means offline.
        return ((Integer) recognizer.getOption(1)).intValue();
    }

    /**
     * 加载离线数据包目标文件
     *
     * @return 是否加载成功
     */
    public final boolean loadOfflineModel() {
        boolean res = false;
        // If the models are already ready, returns true without reloading or broadcasting.
        if (isOfflineReady()) {
            res = true;
        } else {

            long time = Logger.startTiming();

            res = recognizer.init(imeDir);

            Logger.logTiming(TAG, time, Logger.endTiming());
            Logger.logDebug(TAG, "加载离线数据包");

            // The flag takes the init result, and the load_model_end broadcast below is sent
            // whether init succeeded or failed.
            localModelLoaded = res;

            App.getInstance().sendBroadcast(
                    new Intent("yzs_ime_brodcast_action_load_model_end"));
        }

        return res;
    }

    /**
     * 离线是否准备好
     *
     * @return false:没准备好
     */
    public final synchronized boolean isOfflineReady() {
        // The cached flag answers without asking the engine. After releaseLocal clears it,
        // readiness comes from recognizer.isModelReady.
        if (localModelLoaded) {
            return true;
        }
        return recognizer.isModelReady();
    }

    /**
     * 开始识别
     */
    public final void startListening() {
        // Proceeds only from ASR_END or ASR_ERR; a call while a session is initializing, listening
        // or recognizing is ignored.
        if ((!state.equals(AsrState.ASR_INIT))
                && (!state.equals(AsrState.ASR_START))
                && (!state.equals(AsrState.ASR_STOP))) {
            Logger.logObjects("recognizer.start");

            // Re-applies the stored language so that any change since the last session takes
            // effect.
            setAsrLanguage(getAsrLanguage());

            App.getInstance()
                    .getService()
                    .finishComposing();

            App.getInstance()
                    .getService()
                    .getInputView()
                    .getVoiceView()
                    .show();

            // Sets the base mode from the isOnLineRecognition preference; the 普通话 checks below may
            // override it.
            if (KeyboardTypePrefs.getInstance()
                    .getBoolean("isOnLineRecognition")) {
                setRecognitionMode(1);
            } else {
                setRecognitionMode(2);
            }

            // 0：直接开始；1：无网络转离线识别；2：WIFI下转在线识别
            int fallback = 0;
            // Only 普通话 gets fallback handling; other languages keep fallback 0 and the mode set
            // above. For example: offline ready with no network forces offline and fallback 1.
            // Offline ready with Wi-Fi, mode 2 and isLocalAsrIntelligent forces online and
            // fallback 2. A model that is not ready forces online with fallback 0.
            if (getAsrLanguage().equals(AsrLanguage.普通话)) {
                if (isOfflineReady()) {
                    if (NetworkUtil.isNetworkUnavailable()) {
                        recognizer.setOption(1, 2);
                        App.getInstance()
                                .getService()
                                .getInputView()
                                .getVoiceView()
                                .setLocalAsrStatus();
                        fallback = 1;
                    } else {
                        if ((NetworkUtil.isWifiConnected()) && (2 == getRecognitionMode())) {
                            if (KeyboardTypePrefs.getInstance()
                                    .getBoolean("isLocalAsrIntelligent")) {
                                recognizer.setOption(1, 1);
                                App.getInstance()
                                        .getService()
                                        .getInputView()
                                        .getVoiceView()
                                        .setOnlineAsrStatus();
                                fallback = 2;
                            }
                        }
                    }
                } else {
                    setRecognitionMode(1);
                }
            }

            // For fallbacks 1 and 2 the tip is shown only the first time, and its flag is cleared
            // before showing. The engine then starts only when the tip's confirm listener runs,
            // and the state is unchanged until then. Later calls start the engine directly.
            switch (fallback) {
                case 2:
                    if (KeyboardTypePrefs.getInstance()
                            .getBoolean("isFirstChangeWifi2Online")) {
                        KeyboardTypePrefs.getInstance()
                                .putBoolean2("isFirstChangeWifi2Online", false);
                        TipPopup.getInstance()
                                .showConfirm(1002, "提示",
                                        "当前WIFI网络良好，优先使用在线识别", "不再显示",
                                        new WifiSwitchListener(this));
                    } else {
                        startEngine();
                    }
                    break;
                case 1:
                    if (KeyboardTypePrefs.getInstance()
                            .getBoolean("isFirstChangeNoNet2LocalAsr")) {
                        KeyboardTypePrefs.getInstance()
                                .putBoolean2("isFirstChangeNoNet2LocalAsr", false);
                        TipPopup.getInstance()
                                .showConfirm(1001, "提示",
                                        "当前无网络连接，将自动改为离线识别", "不再显示",
                                        new OfflineSwitchListener(this));
                    } else {
                        startEngine();
                    }
                    break;
                case 0:
                default:
                    startEngine();
            }
        }
    }

    /**
     * 停止识别
     */
    public final void stopListening() {
        // stop is sent only while listening; in ASR_INIT or ASR_STOP the call does nothing.
        if (this.state == AsrState.ASR_START) {
            Logger.logObjects("recognizer.stop");
            recognizer.stop();
        }
    }

    /**
     * 取消识别
     */
    public final void cancelListening() {
        // The state is reset even when there is no input view, but the engine reset and the
        // panel's null result happen only when the view exists.
        this.state = AsrState.ASR_END;
        Logger.logObjects("recognizer.cancel");
        if (App.getInstance().getService().getInputView() != null) {
            recognizer.reset();
            App.getInstance().getService().getInputView().getVoiceView().onResult(null);
        }
    }

    /**
     * 获取识别引擎单例
     *
     * @return 识别引擎
     */
    public static SpeechRecognizer getInstance() {
        // Created lazily. The first call runs the constructor, which starts the engine timeout,
        // loads models.dat and applies the stored language.
        if (instance == null) {
            instance = new SpeechRecognizer();
        }
        return instance;
    }

    /**
     * 释放离线数据内存占用
     */
    public final void releaseLocal() {
        // Switches to online mode, then clears the flag and releases the session, so
        // isOfflineReady afterwards depends on the engine alone.
        this.setRecognitionMode(1);
        localModelLoaded = false;
        recognizer.releaseSession();
    }

    public final OfflineDataReader getModelManager() {
        return modelManager;
    }

    public final void initModels() {
        // Loads models.dat from the asrfix directory under imeDir.
        modelManager.load(asrFixDir + "models.dat");
    }

}
