/*
 * Holds the process-wide keyboard choice as a pair: a layout mode (QWERTY or T9) and a keyboard
 * type, both persisted through KeyboardTypePrefs. loadState reads the pair back and pushes it
 * through setMode and setType, which call saveState only when a value actually changes.
 * createKeyboardView turns the pair into a KeyboardLayout built from an XML resource: the mode
 * picks the family and the type picks the file. The query methods (language, icon, category, text
 * and numeric mode) derive everything else from the type, and getLanguage also uses the mode.
 */
package cn.gardario.ime;

import android.content.res.Configuration;

import cn.gardario.ime.setting.KeyboardTypePrefs;
import cn.gardario.ime.view.KeyboardLayout;

/**
 * 键盘配置类
 */
public final class KeyboardConfig {

    /**
     * 键盘配置类单例实例
     */
    private static KeyboardConfig instance = null;

    /**
     * 键盘布局类型
     */
    private LayoutMode mode = LayoutMode.T9;

    /**
     * 键盘类型
     */
    private KeyboardType type = KeyboardType.T9_CN;

    /**
     * 私有构造函数
     */
    private KeyboardConfig() {
    }

    /**
     * 持久化键盘类型和布局方式设置
     */
    public static void saveState() {
        // The mode goes through setKeyboardType, while the type's enum name is stored under the
        // key keyboard_mode. loadState reads each value back from the same place, so these two
        // writes must stay paired with those reads.
        KeyboardTypePrefs.getInstance().setKeyboardType(getInstance().mode);
        KeyboardTypePrefs.getInstance().putString2("keyboard_mode",
                getInstance().type.name());
    }

    /**
     * 从持久化中读取输入键盘类型和布局方式
     */
    public static void loadState() {
        // setMode and setType each call saveState when the value changes, so both values are read
        // before either is set.
        LayoutMode mode = KeyboardTypePrefs.getInstance().getKeyboardType();
        // valueOf throws IllegalArgumentException if the stored text is not a KeyboardType name.
        // With nothing stored the default is QWERTY_CN, not the field's initial T9_CN, so the
        // loaded mode can be T9 while the type is QWERTY_CN; createKeyboardView then falls to
        // t9_cn.
        KeyboardType type = KeyboardType.valueOf(KeyboardTypePrefs.getInstance()
                        .getString("keyboard_mode", KeyboardType.QWERTY_CN.name()));
        getInstance()
                .setMode(mode);
        getInstance().setType(type);
    }

    /**
     * 根据键盘切换按钮的键值设置键盘类型
     *
     * @param keyCode 键值
     */
    public final void setTypeFromKeyCode(int keyCode) {
        // Codes -10001 to -10006 pick the QWERTY types and -10011 to -10016 the T9 types, in the
        // order CN, EN, CN symbol, EN symbol, CN number, EN number; for example -10012 gives
        // T9_EN. Any other code leaves the type unchanged. The mode is not touched and saveState
        // is not called, so the new type is persisted only when some later saveState runs.
        switch (keyCode) {
            case -10016:
                this.type = KeyboardType.T9_EN_NUM;
                break;
            case -10015:
                this.type = KeyboardType.T9_CN_NUM;
                break;
            case -10014:
                this.type = KeyboardType.T9_EN_SYMBOL;
                break;
            case -10013:
                this.type = KeyboardType.T9_CN_SYMBOL;
                break;
            case -10012:
                this.type = KeyboardType.T9_EN;
                break;
            case -10011:
                this.type = KeyboardType.T9_CN;
                break;
            case -10006:
                this.type = KeyboardType.QWERTY_EN_NUM;
                break;
            case -10005:
                this.type = KeyboardType.QWERTY_CN_NUM;
                break;
            case -10004:
                this.type = KeyboardType.QWERTY_EN_SYMBOL;
                break;
            case -10003:
                this.type = KeyboardType.QWERTY_CN_SYMBOL;
                break;
            case -10002:
                this.type = KeyboardType.QWERTY_EN;
                break;
            case -10001:
                this.type = KeyboardType.QWERTY_CN;
                break;
        }

        // Unlike setType, this does not check getInputView for null.
        App.getInstance().getService().getInputView().getKeyboardAndTopBar().setInputModeVisibility(getIconResId());
    }

    /**
     * 设置当前使用的键盘类型，并持久化
     *
     * @param type　键盘类型
     */
    public final void setType(KeyboardType type) {
        // Persists only on a real change. For example, setType(T9_EN) while the type is already
        // T9_EN writes nothing but still refreshes the mode icon below.
        if (type != this.type) {
            this.type = type;
            saveState();
        }

        // The icon refresh is skipped while the service has no input view.
        if (App.getInstance().getService().getInputView() != null) {
            App.getInstance().getService().getInputView().getKeyboardAndTopBar().setInputModeVisibility(KeyboardConfig.getInstance().getIconResId());
        }
    }

    /**
     * 设置整个键盘的布局方式，九键或全键
     *
     * @param mode　键盘布局方式
     */
    public final void setMode(LayoutMode mode) {
        // A new mode is saved together with the current type, but the type and the on-screen icon
        // are left as they are. A caller switching families must also set a matching type,
        // otherwise createKeyboardView uses the family's default layout.
        if (this.mode != mode) {
            this.mode = mode;

            saveState();
        }
    }

    /**
     * 创建一个键盘，根据键盘类型和布局方式
     *
     * @return　键盘布局
     */
    public final KeyboardLayout createKeyboardView() {

        // Outside portrait the two screen values from App are swapped before both are passed to
        // KeyboardLayout.
        int x = App.getInstance().getScreenWidth(), y = App.getInstance().getScreenHeight();
        if (Configuration.ORIENTATION_PORTRAIT != App.getInstance().getResources()
                .getConfiguration().orientation) {
            x = App.getInstance().getScreenHeight();
            y = App.getInstance().getScreenWidth();
        }

        // Both switches below have a default case, so kb is always assigned and the method never
        // returns this initial null.
        KeyboardLayout kb = null;

        // The mode picks the family, and a type from the other family reaches the default case;
        // for example, mode QWERTY with type T9_EN builds qwerty_cn. PHONE and NUMBER_ONLY use the
        // same phone and num_only files in both families.
        if (LayoutMode.QWERTY.equals(mode)) { // 全键
            switch (type) {
                case QWERTY_CN:
                    kb = new KeyboardLayout(App.getInstance().getService(), R.xml.qwerty_cn, x, y);
                    break;

                case QWERTY_EN:
                    kb = new KeyboardLayout(App.getInstance().getService(), R.xml.qwerty_en, x, y);
                    break;

                case QWERTY_CN_NUM:
                    kb = new KeyboardLayout(App.getInstance().getService(), R.xml.qwerty_cn_num, x, y);
                    break;

                case QWERTY_EN_NUM:
                    kb = new KeyboardLayout(App.getInstance().getService(), R.xml.qwerty_en_num, x, y);
                    break;

                case QWERTY_CN_SYMBOL:
                    kb = new KeyboardLayout(App.getInstance().getService(), R.xml.qwerty_cn_symbol, x, y);
                    break;

                case QWERTY_EN_SYMBOL:
                    kb = new KeyboardLayout(App.getInstance().getService(), R.xml.qwerty_en_symbol, x, y);
                    break;

                case QWERTY_PHONE:
                    kb = new KeyboardLayout(App.getInstance().getService(), R.xml.phone, x, y);
                    break;

                case QWERTY_NUMBER_ONLY:
                    kb = new KeyboardLayout(App.getInstance().getService(), R.xml.num_only, x, y);
                    break;
                default:
                    kb = new KeyboardLayout(App.getInstance().getService(), R.xml.qwerty_cn, x, y);
                    break;
            }
        } else { // 九键
            switch (type) {
                case T9_CN:
                    kb = new KeyboardLayout(App.getInstance().getService(), R.xml.t9_cn, x, y);
                    break;

                case T9_EN:
                    kb = new KeyboardLayout(App.getInstance().getService(), R.xml.t9_en, x, y);
                    break;

                case T9_CN_NUM:
                    kb = new KeyboardLayout(App.getInstance().getService(), R.xml.t9_cn_num, x, y);
                    break;

                case T9_EN_NUM:
                    kb = new KeyboardLayout(App.getInstance().getService(), R.xml.t9_en_num, x, y);
                    break;

                case T9_CN_SYMBOL:
                    kb = new KeyboardLayout(App.getInstance().getService(), R.xml.t9_cn_symbol, x, y);
                    break;

                case T9_EN_SYMBOL:
                    kb = new KeyboardLayout(App.getInstance().getService(), R.xml.t9_en_symbol, x, y);
                    break;

                case T9_PHONE:
                    kb = new KeyboardLayout(App.getInstance().getService(), R.xml.phone, x, y);
                    break;

                case T9_NUMBER_ONLY:
                    kb = new KeyboardLayout(App.getInstance().getService(), R.xml.num_only, x, y);
                    break;
                default:
                    kb = new KeyboardLayout(App.getInstance().getService(), R.xml.t9_cn, x, y);
                    break;
            }
        }

        return kb;
    }

    /**
     * 获取键盘布局方式
     *
     * @return 键盘布局方式
     */
    public final LayoutMode getMode() {
        return this.mode;
    }

    /**
     * 获取键盘类型
     *
     * @return 键盘类型
     */
    public final KeyboardType getType() {
        return this.type;
    }

    /**
     * 获取相对应的键盘，排除一些不能做首键盘的键
     *
     * @return 键盘布局
     */
    public final KeyboardLayout createBaseKeyboardView() {

        // Symbol and number variants are mapped back to their language's base type; for example,
        // T9 mode with T9_EN_NUM becomes T9_EN. Phone, number-only and other-family types pass
        // through unchanged. The field is overwritten without saveState, so the prefs keep the
        // earlier type until something saves.
        if (LayoutMode.QWERTY.equals(mode)) {
            if (KeyboardType.QWERTY_CN_SYMBOL.equals(type)
                    || KeyboardType.QWERTY_CN_NUM.equals(type)) {
                type = KeyboardType.QWERTY_CN;
            } else if (KeyboardType.QWERTY_EN_SYMBOL.equals(type)
                    || KeyboardType.QWERTY_EN_NUM.equals(type)) {
                type = KeyboardType.QWERTY_EN;
            }
        } else if (LayoutMode.T9.equals(mode)) {
            if (KeyboardType.T9_CN_SYMBOL.equals(type)
                    || KeyboardType.T9_CN_NUM.equals(type)) {
                type = KeyboardType.T9_CN;
            } else if (KeyboardType.T9_EN_SYMBOL.equals(type)
                    || KeyboardType.T9_EN_NUM.equals(type)) {
                type = KeyboardType.T9_EN;
            }
        }

        // Builds from the possibly rewritten type, using the same mode and type selection as
        // createKeyboardView.
        return createKeyboardView();
    }

    /**
     * 获取相应的语言
     *
     * @return 输入法语言
     */
    public final InputLanguage getLanguage() {
        // CN is the default, so phone, number-only and any type outside the current mode's family
        // report CN; for example, mode QWERTY with type T9_EN gives CN.
        InputLanguage lan = InputLanguage.CN;

        if (LayoutMode.QWERTY.equals(mode)) {
            if (KeyboardType.QWERTY_CN.equals(type)
                    || KeyboardType.QWERTY_CN_SYMBOL.equals(type)
                    || KeyboardType.QWERTY_CN_NUM.equals(type)) {
                lan = InputLanguage.CN;
            } else if (KeyboardType.QWERTY_EN.equals(type)
                    || KeyboardType.QWERTY_EN_SYMBOL.equals(type)
                    || KeyboardType.QWERTY_EN_NUM.equals(type)) {
                lan = InputLanguage.EN;
            }
        } else if (LayoutMode.T9.equals(mode)) {
            if (KeyboardType.T9_CN.equals(type)
                    || KeyboardType.T9_CN_SYMBOL.equals(type)
                    || KeyboardType.T9_CN_NUM.equals(type)) {
                lan = InputLanguage.CN;
            } else if (KeyboardType.T9_EN.equals(type)
                    || KeyboardType.T9_EN_SYMBOL.equals(type)
                    || KeyboardType.T9_EN_NUM.equals(type)) {
                lan = InputLanguage.EN;
            }
        }

        return lan;
    }

    /**
     * 获取资源图片ID
     *
     * @return 资源图片ID
     */
    public final int getIconResId() {
        // The pinyin icon is the default and covers the CN base and CN symbol types as well as the
        // phone and number-only keyboards.
        int resId = R.drawable.logo_pinyin_selector;

        switch (type) {
            case QWERTY_CN_NUM:
            case QWERTY_EN_NUM:
            case T9_CN_NUM:
            case T9_EN_NUM:
                resId = R.drawable.logo_num_selector;
                break;

            case QWERTY_EN:
            case QWERTY_EN_SYMBOL:
            case T9_EN:
            case T9_EN_SYMBOL:
                resId = R.drawable.logo_en_selector;
                break;
            default:
                break;
        }

        return resId;
    }

    /**
     * 获取键盘类型描述
     *
     * @return 键盘描述
     */
    public final KeyboardCategory getCategory() {
        // QWERTY is the default and remains only for QWERTY_CN and QWERTY_CN_SYMBOL. T9 is
        // reported just for T9_CN and T9_CN_SYMBOL, EN for every English letter or symbol type,
        // and NUM for every number, phone and number-only type.
        KeyboardCategory category = KeyboardCategory.QWERTY;

        switch (type) {
            case QWERTY_CN_NUM:
            case QWERTY_EN_NUM:
            case T9_CN_NUM:
            case T9_EN_NUM:
            case QWERTY_PHONE:
            case T9_PHONE:
            case QWERTY_NUMBER_ONLY:
            case T9_NUMBER_ONLY:
                category = KeyboardCategory.NUM;
                break;

            case QWERTY_EN:
            case QWERTY_EN_SYMBOL:
            case T9_EN:
            case T9_EN_SYMBOL:
                category = KeyboardCategory.EN;
                break;

            case T9_CN:
            case T9_CN_SYMBOL:
                category = KeyboardCategory.T9;
                break;
            default:
                break;
        }

        return category;
    }

    /**
     * 是否文本输入，数字、电话键盘及汉英九键除外
     *
     * @return 是否文本输入
     */
    public final boolean isTextMode() {
        // Text is the default. Besides the numeric types, T9_CN also counts as non-text, while
        // T9_CN_SYMBOL, T9_EN and all QWERTY letter and symbol types stay text.
        boolean isTextMode = true;

        switch (type) {
            case QWERTY_CN_NUM:
            case QWERTY_EN_NUM:
            case T9_CN:
            case T9_CN_NUM:
            case T9_EN_NUM:
            case QWERTY_PHONE:
            case T9_PHONE:
            case QWERTY_NUMBER_ONLY:
            case T9_NUMBER_ONLY:
                isTextMode = false;
                break;
            default:
                break;
        }

        return isTextMode;
    }

    /**
     * 是否数字输入
     *
     * @return 是否数字输入
     */
    public final boolean isNumericMode() {
        // True for exactly the eight types that getCategory maps to NUM.
        boolean isNumericMode = false;

        switch (type) {
            case QWERTY_CN_NUM:
            case QWERTY_EN_NUM:
            case T9_CN_NUM:
            case T9_EN_NUM:
            case QWERTY_PHONE:
            case T9_PHONE:
            case QWERTY_NUMBER_ONLY:
            case T9_NUMBER_ONLY:
                isNumericMode = true;
                break;
            default:
                break;
        }

        return isNumericMode;
    }

    /**
     * 获取键盘配置类单例实例
     *
     * @return 键盘配置类单例实例
     */
    public static synchronized KeyboardConfig getInstance() {
        // Created lazily on first call, and synchronized so concurrent first calls share one
        // instance. The fields stay T9 and T9_CN until loadState runs.
        if (instance == null) {
            instance = new KeyboardConfig();
        }
        return instance;
    }
}
