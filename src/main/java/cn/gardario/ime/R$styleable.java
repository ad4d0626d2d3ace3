package cn.gardario.ime;

/**
 * Each int[] lists attribute IDs from R$attr in ascending order. Each *_name constant is that
 * attribute's position within its array, so an index must always match the position of its ID.
 * Inserting an ID without renumbering the constants after it would make those lookups read the
 * wrong attribute.
 */
public final class R$styleable {

	/**
	 * HelperView相关属性
	 */
	public static final int[] HelperView={
		0x7f010000
	};
	// 模式
	public static final int HelperView_Mode=0;

	/**
	 * Theme相关属性
	 */
	// ------- start-------
	public static final int[] Theme={
		0x7f010001
	};
	/**
	 * This is index 0 of Theme, which is R$attr.backgroundDimAmount.
	 */
	public static final int Theme_backgroundDimAmount=0;

	// ------- end-------

	/**
	 * my相关属性
	 */
	// ------- start-------
	public static final int[] my=new int[] {
		0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005
	};
	/**
	 * The IDs are ascending: shadowColor, Dx, Dy, Radius. So Dx is index 1 and Dy is index 2,
	 * though the constants are declared as Dy first.
	 */
	public static final int my_shadowColor = 0;
	/**
	 * 0x7f010004 is shadowDy, at position 2.
	 */
	public static final int my_shadowDy = 2;
	/**
	 * 0x7f010003 is shadowDx, at position 1.
	 */
	public static final int my_shadowDx = 1;
	/**
	 * shadowRadius, 0x7f010005, is last at position 3.
	 */
	public static final int my_shadowRadius = 3;
	// ------- end-------
	
	/**
	 * inputMethodService类
	 */
	public static final int[] InputMethodService={
		0x7f010006, 0x7f010007, 0x7f010008
	};
	// 键盘录入背景索引
	public static final int InputMethodService_imeFullscreenBackground=0;
	// 键盘进入动画索引
	public static final int InputMethodService_imeExtractEnterAnimation=1;
	// 键盘退出动画索引
	public static final int InputMethodService_imeExtractExitAnimation=2;

	/**
	 * 自定义键盘视图类
	 */
	public static final int[] MyKeyboardView={
		0x7f010002, 0x7f010005,
		0x7f010009, 0x7f01000a,
		0x7f01000b, 0x7f01000c,
		0x7f01000d, 0x7f01000e,
		0x7f01000f, 0x7f010010,
		0x7f010011, 0x7f010012,
		0x7f010013, 0x7f010014
	};
	// 阴影颜色
	public static final int MyKeyboardView_shadowColor=0;
	// 阴影半径
	public static final int MyKeyboardView_shadowRadius=1;
	/**
	 * The array reuses shadowColor and shadowRadius from `my` at positions 0 and 1. shadowDx and
	 * shadowDy are absent, so the own attributes start at index 2.
	 */
	public static final int MyKeyboardView_mykeyboard_background=2;
	// 键盘样式
	public static final int MyKeyboardView_keyboardViewStyle=3;
	// 按键背景
	public static final int MyKeyboardView_keyBackground=4;
	// 按键字符文字大小
	public static final int MyKeyboardView_keyTextSize=5;
	// 按键标签文字大小
	public static final int MyKeyboardView_labelTextSize=6;
	// 字符文字颜色
	public static final int MyKeyboardView_keyTextColor=7;
	// 键盘预览布局
	public static final int MyKeyboardView_keyPreviewLayout=8;
	// 键盘预览偏移量
	public static final int MyKeyboardView_keyPreviewOffset=9;
	// 键盘预览高度
	public static final int MyKeyboardView_keyPreviewHeight=10;
	// 自定弹出布局高度
	public static final int MyKeyboardView_popupLayoutHeight=11;
	// 垂直间隔
	public static final int MyKeyboardView_verticalCorrection=12;
	// 弹出布局索引
	public static final int MyKeyboardView_popupLayout=13;

	/**
	 * 键盘类
	 */
	public static final int[] Keyboard={
		0x7f010015, 0x7f010016,
		0x7f010017, 0x7f010018
	};
	// 键宽
	public static final int Keyboard_keyWidth=0;
	// 键高
	public static final int Keyboard_keyHeight=1;
	// 水平间隙
	public static final int Keyboard_horizontalGap=2;
	// 垂直间隙
	public static final int Keyboard_verticalGap=3;

	/**
	 * 键盘某一整行的索引定义
	 */
	public static final int[] Keyboard_Row={
		0x7f010019, 0x7f01001a
	};
	/**
	 * rowEdgeFlags (0x7f010019) is at position 0.
	 */
	public static final int Keyboard_Row_rowEdgeFlags=0;
	/**
	 * This keyboardMode ID, 0x7f01001a, also appears as index 0 of Keyboard_Key.
	 */
	public static final int Keyboard_Row_keyboardMode=1;

	/**
	 * 键类
	 */
	public static final int[] Keyboard_Key={
		0x7f01001a, 0x7f01001b,
		0x7f01001c, 0x7f01001d,
		0x7f01001e, 0x7f01001f,
		0x7f010020, 0x7f010021,
		0x7f010022, 0x7f010023,
		0x7f010024, 0x7f010025,
		0x7f010026, 0x7f010027,
		0x7f010028, 0x7f010029,
		0x7f01002a, 0x7f01002b
	};
	/**
	 * Keyboard_Key begins with the same keyboardMode attribute as Keyboard_Row, so codes is at
	 * index 1, not 0. Every key index here is its R$attr ID minus 0x7f01001a. For example, codes
	 * is 0x7f01001b, giving 1.
	 */
	public static final int Keyboard_Key_keyboardMode=0;
	/**
	 * R$attr.codes is 0x7f01001b, which gives position 1.
	 */
	public static final int Keyboard_Key_codes=1;// 键值
	/**
	 * Position 2 is 0x7f01001c.
	 */
	public static final int Keyboard_Key_popupKeyboard=2;// 新键盘资源
	/**
	 * Position 3 is 0x7f01001d.
	 */
	public static final int Keyboard_Key_popupCharacters=3;// popupCharacters:字符串，多个可装箱按键，由逗号相间，（符号）
	/**
	 * Position 4 is 0x7f01001e.
	 */
	public static final int Keyboard_Key_keyEdgeFlags=4;
	/**
	 * Position 5 is 0x7f01001f.
	 */
	public static final int Keyboard_Key_isModifier=5;
	// 是否是shift键
	public static final int Keyboard_Key_isShiftKey=6;
	/**
	 * Position 7 is 0x7f010021.
	 */
	public static final int Keyboard_Key_isSticky=7;
	/**
	 * Position 8 is 0x7f010022.
	 */
	public static final int Keyboard_Key_isRepeatable=8;
	// 弹出预览
	public static final int Keyboard_Key_iconPreview=9;
	/**
	 * Position 10 is 0x7f010024.
	 */
	public static final int Keyboard_Key_keyOutputText=10;
	// 键集内容
	public static final int Keyboard_Key_keyLabel=11;
	// 键的上半部分
	public static final int Keyboard_Key_topHalfkeyLabel=12;
	// 键集图标
	public static final int Keyboard_Key_keyIcon=13;
	// 键背景
	public static final int Keyboard_Key_keyBk=14;
	// 是否是字符键
	public static final int Keyboard_Key_isCharacterKey=15;
	// 是否支持长按事件
	public static final int Keyboard_Key_isLongPressable=16;
	// 是否是特定颜色
	public static final int Keyboard_Key_isSpecificalColor=17;

	/**
	 * Scroll_View相关属性
	 */
	public static final int[] Scroll_View={
		0x01010063, 0x01010064, 0x01010065, 0x01010066, 
		0x01010067, 0x01010068, 0x01010069, 0x0101007f,
		0x010100d0, 0x010100d1, 0x010100d2, 0x010100d3,
		0x010100d4, 0x010100d5, 0x010100d6, 0x010100d7,
		0x010100d8, 0x010100d9, 0x010100da, 0x010100db,
		0x010100dc, 0x010100dd, 0x010100de, 0x010100df,
		0x010100e0, 0x010100e1, 0x010100e2, 0x010100e3,
		0x010100e4, 0x010100e5, 0x010100e6, 0x010100e7,
		0x010100e8, 0x010100e9, 0x0101013f, 0x01010140,
		0x01010215, 0x01010216, 0x0101024e, 0x0101025e,
		0x0101026f, 0x01010273, 0x010102a8, 0x010102a9,
		0x010102aa
	};
	// 滚轮背景
	public final static int Scroll_View_android_background = 12;
	/**
	 * Scroll_View holds platform attributes (0x0101xxxx) in ascending order. Each index below is
	 * the position of that attribute in the array, not an offset from a base. For example,
	 * background at 12 is the thirteenth entry, 0x010100d4.
	 */
	public static final int Scroll_View_android_clickable = 29;
	/**
	 * Index 41 is 0x01010273.
	 */
	public static final int Scroll_View_android_contentDescription = 41;
	/**
	 * Indexes 32 and 33 are 0x010100e8 and 0x010100e9.
	 */
	public static final int Scroll_View_android_drawingCacheQuality = 32;
	/**
	 * This is the last index of the contiguous 0x010100d0 to 0x010100e9 run, which covers
	 * positions 8 to 33.
	 */
	public static final int Scroll_View_android_duplicateParentState = 33;
	// 滚轮拖动条
	public static final int Scroll_View_android_fadeScrollbars = 44;
	/**
	 * fadingEdge and fadingEdgeLength are positions 23 and 24.
	 */
	public static final int Scroll_View_android_fadingEdge = 23;
	/**
	 * Position 24 is 0x010100e0.
	 */
	public static final int Scroll_View_android_fadingEdgeLength = 24;
	/**
	 * Position 21 is 0x010100dd.
	 */
	public static final int Scroll_View_android_fitsSystemWindows = 21;
	// 聚焦
	public static final int Scroll_View_android_focusable = 18;
	// 进入触摸模式,聚焦
	public static final int Scroll_View_android_focusableInTouchMode = 19;
	/**
	 * Position 39 is 0x0101025e.
	 */
	public static final int Scroll_View_android_hapticFeedbackEnabled = 39;
	/**
	 * The id attribute is position 8, the first of the 0x010100d0 run.
	 */
	public static final int Scroll_View_android_id = 8;
	/**
	 * Position 38 is 0x0101024e.
	 */
	public static final int Scroll_View_android_isScrollContainer = 38;
	/**
	 * Position 37 is 0x01010216.
	 */
	public static final int Scroll_View_android_keepScreenOn = 37;
	/**
	 * Position 30 is 0x010100e6.
	 */
	public static final int Scroll_View_android_longClickable = 30;
	// 最小高度
	public static final int Scroll_View_android_minHeight = 35;
	// 最小宽度
	public static final int Scroll_View_android_minWidth = 34;
	/**
	 * The nextFocus indexes run 25 to 28 in the order Left, Right, Up, Down.
	 */
	public static final int Scroll_View_android_nextFocusDown = 28;
	/**
	 * Position 25 is 0x010100e1.
	 */
	public static final int Scroll_View_android_nextFocusLeft = 25;
	/**
	 * Position 26 is 0x010100e2.
	 */
	public static final int Scroll_View_android_nextFocusRight = 26;
	/**
	 * Position 27 is 0x010100e3.
	 */
	public static final int Scroll_View_android_nextFocusUp = 27;
	/**
	 * Position 40 is 0x0101026f.
	 */
	public static final int Scroll_View_android_onClick = 40;
	// 填充内边距的偏移量
	public static final int Scroll_View_android_padding = 13;
	/**
	 * The padding indexes run 13 to 17 in the order padding, Left, Top, Right, Bottom.
	 */
	public static final int Scroll_View_android_paddingBottom = 17;
	/**
	 * Position 14 is 0x010100d6.
	 */
	public static final int Scroll_View_android_paddingLeft = 14;
	/**
	 * Position 16 is 0x010100d8.
	 */
	public static final int Scroll_View_android_paddingRight = 16;
	/**
	 * Position 15 is 0x010100d7.
	 */
	public static final int Scroll_View_android_paddingTop = 15;
	/**
	 * Position 31 is 0x010100e7.
	 */
	public static final int Scroll_View_android_saveEnabled = 31;
	// X的滚轮效果
	public static final int Scroll_View_android_scrollX = 10;
	// y的滚轮效果
	public static final int Scroll_View_android_scrollY = 11;
	/**
	 * Positions 5 and 6 are 0x01010068 and 0x01010069.
	 */
	public static final int Scroll_View_android_scrollbarAlwaysDrawHorizontalTrack = 5;
	/**
	 * Position 6 is 0x01010069.
	 */
	public static final int Scroll_View_android_scrollbarAlwaysDrawVerticalTrack = 6;
	// “之前延迟被淡化的滚轮效果”的默认值
	public static final int Scroll_View_android_scrollbarDefaultDelayBeforeFade = 43;
	// “滚轮拖动的渐变时间”
	public static final int Scroll_View_android_scrollbarFadeDuration = 42;
	// 滚轮的大小
	public static final int Scroll_View_android_scrollbarSize = 0;
	// 滚轮风格
	public static final int Scroll_View_android_scrollbarStyle = 7;
	// “指针”的上下滚动
	public static final int Scroll_View_android_scrollbarThumbHorizontal = 1;
	/**
	 * Position 2 is 0x01010065.
	 */
	public static final int Scroll_View_android_scrollbarThumbVertical = 2;
	// 滚轮轨迹的上下滚动
	public static final int Scroll_View_android_scrollbarTrackHorizontal = 3;
	/**
	 * Position 4 is 0x01010067.
	 */
	public static final int Scroll_View_android_scrollbarTrackVertical = 4;
	// 滚轮
	public static final int Scroll_View_android_scrollbars = 22;
	/**
	 * Position 36 is 0x01010215.
	 */
	public static final int Scroll_View_android_soundEffectsEnabled = 36;
	// 标签
	public static final int Scroll_View_android_tag = 9;
	// 可见度
	public static final int Scroll_View_android_visibility = 20;

}
