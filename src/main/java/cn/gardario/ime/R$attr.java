package cn.gardario.ime;

/**
 * Attribute IDs under type byte 0x01. The R$styleable arrays list these same numbers, so
 * renumbering one here means editing every array that contains it.
 */
public final class R$attr {
	
	/**
	 * This value is the single entry of R$styleable.HelperView, at index 0.
	 */
	public static final int Mode=0x7f010000;

	// ---------普通类型 start------------
	public static final int backgroundDimAmount=0x7f010001;
	// 阴影颜色
	public static final int shadowColor=0x7f010002;
	// 阴影x偏移像素
	public static final int shadowDx=0x7f010003;
	// 阴影y偏移像素
	public static final int shadowDy=0x7f010004;
	// 阴影半径
	public static final int shadowRadius=0x7f010005;
	/**
	 * This value is index 0 of R$styleable.InputMethodService. The next two follow it at indexes 1
	 * and 2, in this order.
	 */
	public static final int imeFullscreenBackground=0x7f010006;
	public static final int imeExtractEnterAnimation=0x7f010007;
	public static final int imeExtractExitAnimation=0x7f010008;
	// ---------普通类型 end------------

	/**
	 * MyKeyboardView自定义属性
	 */

	// 自定义MyKeyboardView的背景
	public static final int mykeyboard_background=0x7f010009;
	// keyboardView样式
	public static final int keyboardViewStyle=0x7f01000a;
	// Key的背景
	public static final int keyBackground=0x7f01000b;
	// Key的字体大小
	public static final int keyTextSize=0x7f01000c;
	// Hint的字体大小
	public static final int labelTextSize=0x7f01000d;
	// Key的字体颜色
	public static final int keyTextColor=0x7f01000e;
	// key按下的预览背景
	public static final int keyPreviewLayout=0x7f01000f;
	// 预览的偏移位置
	public static final int keyPreviewOffset=0x7f010010;
	// 键预览区域的高度
	public static final int keyPreviewHeight=0x7f010011;
	// keyboard底盘popLayout的高度
	public static final int popupLayoutHeight=0x7f010012;
	/**
	 * This value is index 12 of R$styleable.MyKeyboardView.
	 */
	public static final int verticalCorrection=0x7f010013;
	/**
	 * This value is index 13, the last, of R$styleable.MyKeyboardView.
	 */
	public static final int popupLayout=0x7f010014;

	/**
	 * keyboard自定义属性
	 */

	// 键盘键的宽度
	public static final int keyWidth=0x7f010015;
	// 键盘键的高度
	public static final int keyHeight=0x7f010016;
	// 键盘键的横向间隔
	public static final int horizontalGap=0x7f010017;
	// 键盘键的纵向间隔
	public static final int verticalGap=0x7f010018;

	/**
	 * row自定义属性
	 */

	// 键盘键的样式
	public static final int rowEdgeFlags=0x7f010019;
	// 键盘键的区分
	public static final int keyboardMode=0x7f01001a;

	/**
	 * key自定义属性
	 */

	// 键值
	public static final int codes=0x7f01001b;
	// 可以弹出新键盘的ID
	public static final int popupKeyboard=0x7f01001c;
	/**
	 * This value is index 3 of R$styleable.Keyboard_Key.
	 */
	public static final int popupCharacters=0x7f01001d;
	public static final int keyEdgeFlags=0x7f01001e;
	public static final int isModifier=0x7f01001f;
	// Shift键
	public static final int isShiftKey=0x7f010020;
	/**
	 * From keyEdgeFlags through keyOutputText, Keyboard_Key holds these values at indexes 4 to 10,
	 * in ascending ID order.
	 */
	public static final int isSticky=0x7f010021;
	public static final int isRepeatable=0x7f010022;
	public static final int iconPreview=0x7f010023;
	public static final int keyOutputText=0x7f010024;
	public static final int keyLabel=0x7f010025;
	// 上排字母
	public static final int topHalfkeyLabel=0x7f010026;
	public static final int keyIcon=0x7f010027;
	public static final int keyBk=0x7f010028;
	public static final int isCharacterKey=0x7f010029;
	public static final int isLongPressable=0x7f01002a;
	public static final int isSpecificalColor=0x7f01002b;
}
