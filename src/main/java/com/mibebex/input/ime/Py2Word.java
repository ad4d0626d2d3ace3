/*
 * Drives a native pinyin/T9 search engine through a singleton. openEngine() copies nine bundled
 * dictionary resources into app storage and passes their paths to native OpenSearch. Search,
 * predict and T9 calls then return JSON strings that parseJson turns into SearchResult objects.
 * The engine keeps its own input state between calls; reset() clears it through ResetSearch.
 */
package com.mibebex.input.ime;

import android.util.Log;

import cn.gardario.ime.App;
import cn.gardario.ime.KeyboardConfig;
import cn.gardario.ime.LayoutMode;
import cn.gardario.ime.R;
import cn.gardario.ime.setting.KeyboardTypePrefs;
import cn.gardario.ime.util.AppConstants;
import cn.gardario.ime.util.DebugConfig;
import cn.gardario.ime.util.FileUtil;
import cn.gardario.ime.util.Logger;
import cn.gardario.ime.util.StringUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class Py2Word {

    private static final String TAG = Py2Word.class.getSimpleName();

    private static Py2Word instance = null;

    public static synchronized Py2Word getInstance() {
        if (instance == null) {
            instance = new Py2Word();
        }
        return instance;
    }


    public native void CloseSearch();

    public native int OpenSearch(String sParentPath, String user_dict,
                                 String pinyin2num_txt, String pinyin2num_dat, String pinyin_dat,
                                 String numKey_py, String numKey_py_user, String bigram_file,
                                 String fav_syllable_file);

    public native int Enter();

    public native void ResetSearch();

    public native String SearchandGetJsonRes(byte nInputKey);

    public native String GetJsonPredict();

    public native String GetJsonPredictHandWrite(String sHanziStr);

    public native String GetPredictWords(String sHanziStr);

    public native String GetUserInputKeys();

    private native void SetFuzzy(String sFuzzyInfo);

    public native void SetErrorRecover(boolean recover);

    public native String T9FilterStr(String str);

    public native String T9ChooseHanzi(String index12345);

    public native void SetDebugState(int aState);

    public native String GetKernalVersion();

    public native int getMode();

    public native void setMode(int mode);

    /**
     * Always returns a SearchResult, never null: empty input or bad JSON yields the default empty
     * result, and a JSONException part way through keeps whatever fields were already filled.
     */
    private SearchResult parseJson(String strJson) {
        final long start = Logger.startTiming();
        SearchResult result = new SearchResult(this);
        if (StringUtils.isEmpty(strJson)) {
            Logger.logDebugMessage(" parserJson is empty ");
        } else {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(strJson);
                // A missing "ver" key throws here, so the result keeps all its defaults.
                result.version = jsonObject.getInt("ver");
                // Only version 0 is parsed; any other value leaves the version set and every other
                // field at its default.
                switch (result.version) {
                    case 0: {
                        String splitedpinyin = null;
                        if (jsonObject.has("splitedpinyin")) {
                            splitedpinyin = jsonObject.getString("splitedpinyin");
                            if (!StringUtils.isEmpty(splitedpinyin)) {
                                // Only the first comma-separated segment is kept; for
                                // "ni'hao,nih'ao" splitPinyin becomes "ni'hao".
                                String[] arrPinyin = splitedpinyin.split(",");
                                if (!StringUtils.isEmpty(arrPinyin)) {
                                    if (arrPinyin[0] != null) {
                                        result.splitPinyin = arrPinyin[0];
                                    }
                                }
                            }
                        }
                        if (jsonObject.has("candidateHanzi")) {
                            String candidate_str = jsonObject.getString("candidateHanzi");
                            if (!StringUtils.isEmpty(candidate_str)) {
                                // Candidates are space separated, so "你好 拟好" adds two entries; a
                                // double space adds an empty string between them.
                                String[] candidate_str_arr = candidate_str.split(" ");
                                for (String s : candidate_str_arr) {
                                    result.candidateHanzi.add(s);
                                }
                            }
                        }
                        if (jsonObject.has("candidatePy")) {
                            String candidate_py = jsonObject.getString("candidatePy");
                            if (!StringUtils.isEmpty(candidate_py)) {
                                String[] candidate_py_arr = candidate_py.split(" ");
                                for (String c : candidate_py_arr) {
                                    result.candidatePy.add(c);
                                }
                            }
                        }
                        if (jsonObject.has("bupscreen")) {
                            int bupscreen = jsonObject.getInt("bupscreen");
                            // Any value other than 1 leaves bupScreen false.
                            if (bupscreen == 1) {
                                result.bupScreen = true;
                            }
                        }
                    }
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.logTiming("parserJson", start, Logger.endTiming());
        }
        return result;
    }

    /**
     * Returns the target File even when copying failed, so callers must check exists() before
     * using the path.
     */
    private static File prepareFile(int rawId, String fileName, boolean removeOnUpdate) {
        StringBuilder path = new StringBuilder();
        path.append(App.getContext().getFilesDir()).append("/").append(AppConstants.TAG).append("/").append(fileName);
        File file = new File(path.toString());
        if (file.exists()) {
            // lastModified() is in milliseconds.
            if (removeOnUpdate || file.lastModified() < 1397093071000L) {
                file.delete();
            }
        }

        if (!file.exists()) {
            // The copy runs only after ensureFile has created the file.
            if (FileUtil.ensureFile(path.toString()) != null && file.exists()) {
                boolean r = FileUtil.copyStream(App.getContext().getResources()
                        .openRawResource(rawId), file);
                if (r) {
                    Logger.logDebug(TAG, "getRawFile  success" + path.toString());
                } else {
                    // A failed copy removes the partial file, so exists() becomes false for the
                    // caller.
                    file.delete();
                }
            }
        }

        return file;
    }

    public final void reset() {
        ResetSearch();
    }

    public final SearchResult predict() {
        return parseJson(GetJsonPredict());
    }

    public final SearchResult predictHandWrite(String sHanziStr) {
        return parseJson(GetJsonPredictHandWrite(sHanziStr));
    }

    /**
     * An empty key index returns an empty result without touching the engine.
     */
    public final SearchResult filterT9(String sKeyIndex) {
        SearchResult result = new SearchResult(this);
        if (!StringUtils.isEmpty(sKeyIndex)) {
            return parseJson(T9FilterStr(sKeyIndex));
        }

        return result;
    }

    public final SearchResult chooseT9Hanzi(String sIndex12345) {
        return parseJson(T9ChooseHanzi(sIndex12345));
    }

    /**
     * Each call sets the native mode from the current keyboard layout first, so the same key is
     * read as T9 (mode 1) or full pinyin (mode 0).
     */
    public final SearchResult search(String str) {
        final long start = Logger.startTiming();
        SearchResult result = new SearchResult(this);
        if (!StringUtils.isEmpty(str)) {
            if (KeyboardConfig.getInstance().getMode().equals(LayoutMode.T9)) {
                setMode(1);
            } else {
                setMode(0);
            }
            // Only the first byte of the string's default encoding is sent; for "abc" the engine
            // receives just the byte for 'a' (97).
            String result_json = SearchandGetJsonRes(str.getBytes()[0]);
            String inputKeysStr = GetUserInputKeys();
            Logger.logDebug("JNI printInputKeys", inputKeysStr);
            // The GetUserInputKeys result is only logged; the returned result comes from the
            // search JSON alone.
            Logger.logTiming("内核耗时recognize ", start, Logger.endTiming());
            result = parseJson(result_json);
        }
        return result;
    }

    public final SearchResult searchDefault() {
        // Feeds the "-" key through the normal search path, so the mode is set from the layout as
        // in search().
        return search("-");
    }

    /**
     * Applies the fuzzy rules to the engine and saves the same string under id, so the preference
     * and the engine state match.
     */
    public final void setFuzzyPinyin(String id, String fuzzy) {
        SetFuzzy(fuzzy);
        KeyboardTypePrefs.getInstance().putString2(id, fuzzy);
    }

    public final void enableErrorRecover(boolean enabled) {
        SetErrorRecover(enabled);
    }

    /**
     * Prepares all nine files before checking any of them; user_dict and numkeys_py.darts.user
     * pass false so their contents survive engine reopens.
     */
    public final boolean openEngine() {
        boolean isSuccess = false;
        File gbk_spell = prepareFile(R.raw.gbk_dict_pinyin_1, "gbk_dict_pinyin.dat", true);
        File user_dict = prepareFile(R.raw.dict_user_2, "dict_user.dat", false);
        File pinyin2num_txt = prepareFile(R.raw.pinyin2num_3, "pinyin2num.txt", true);
        File pinyin2num_dat = prepareFile(R.raw.pinyin2num_4, "pinyin2num.darts", true);
        File syl_all_txt = prepareFile(R.raw.syl_all_5, "syl_all.txt", true);
        File numKeys_py_dat = prepareFile(R.raw.numkeys_py_6, "numkeys_py.darts", true);
        File numKeys_py_dat_user = prepareFile(R.raw.pinyin2num_user_7, "numkeys_py.darts.user", false);
        File py_unigram_prob = prepareFile(R.raw.py_unigram_prob_8, "py.unigram.prob.a", true);
        File English_9_dict = prepareFile(R.raw.english_9, "english_9.dict", true);
        // Only six files are required here; user_dict, the user key file and english_9.dict may be
        // missing and their paths are still passed.
        if (gbk_spell.exists() && pinyin2num_txt.exists()
                && pinyin2num_dat.exists() && syl_all_txt.exists()
                && numKeys_py_dat.exists() && py_unigram_prob.exists()) {
            int result = OpenSearch(gbk_spell.getAbsolutePath(),
                    user_dict.getAbsolutePath(), pinyin2num_txt.getAbsolutePath(),
                    pinyin2num_dat.getAbsolutePath(), syl_all_txt.getAbsolutePath(),
                    numKeys_py_dat.getAbsolutePath(), numKeys_py_dat_user.getAbsolutePath(),
                    py_unigram_prob.getAbsolutePath(), English_9_dict.getAbsolutePath());
            // Success means only that the required files existed; the integer OpenSearch returns
            // is logged but does not change this value.
            isSuccess = true;
            Log.i(TAG, "OpenSearch result " + result);
        }
        return isSuccess;
    }

    public final void updateDebugState() {
        if (DebugConfig.DEBUG) {
            SetDebugState(1);
        } else {
            SetDebugState(0);
        }
    }
}
