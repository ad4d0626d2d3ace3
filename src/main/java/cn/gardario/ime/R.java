package cn.gardario.ime;

public final class R {

	/**
	 * Animation resource IDs. Each value packs a package byte, a type byte and an entry index
	 * (0xPPTTEEEE). All IDs here share the type byte 0x04, and each must match the entry that holds
	 * the same name in the resource table.
	 */
	public static final class anim {


		public static final int fade_in=0x7f040000;

		public static final int fade_out=0x7f040001;
	}

	/**
	 * Array resource IDs under type byte 0x0e. Code looks them up by this number, so a value must not
	 * be changed by hand without the resource table changing with it.
	 */
	public static final class array {

		public static final int UMageList = 0x7f0e0000;

		public static final int UMgenderList = 0x7f0e0001;
	}

	/**
	 * Attribute IDs under type byte 0x01. The R$styleable arrays list these same numbers, so
	 * renumbering one here means editing every array that contains it.
	 */
	public static final class attr {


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

	/**
	 * Boolean resource IDs under type byte 0x0c. This class holds one entry.
	 */
	public static final class bool {

		public static final int config_swipeDisambiguation = 0x7f0c0000;
	}

	/**
	 * Color resource IDs under type byte 0x08. They are listed out of numeric order, so a new entry
	 * has to be checked against every value in this class for a clash, not just the neighbouring
	 * lines.
	 */
	public static final class color {

		/**
		 * The value 0x7f080001 comes after white, 0x7f080000, even though blue is declared first.
		 */
		public static final int blue = 0x7f080001;
		public static final int white = 0x7f080000;
		public static final int grey = 0x7f080002;
		public static final int whiteGray = 0x7f08000a;
		public static final int darkgrey = 0x7f080003;
		public static final int voice_bg = 0x7f080033;
		public static final int lightgrey = 0x7f080005;
		public static final int transparent = 0x7f080008;
		public static final int toasterro = 0x7f080004;
		public static final int semitransparent = 0x7f080006;
		public static final int navpagewx = 0x7f08000f;
		public static final int bgcolor = 0x7f08000b;
		public static final int linecolor = 0x7f08000c;
		public static final int linecolor_set = 0x7f08000d;
		public static final int usccolor = 0x7f08000e;
		public static final int send_tv = 0x7f080015;
		public static final int set_text_back = 0x7f080013;
		public static final int guide_title_bg = 0x7f080021;
		public static final int guide_body_bg = 0x7f080022;
		public static final int guide_line = 0x7f080023;
		public static final int guide_title_txt = 0x7f080024;
		public static final int guide_body_txt = 0x7f080025;
		public static final int black = 0x7f080034;
		public static final int ime_helper_view_text_color = 0x7f080020;
		public static final int ime_bg = 0x7f080018;
		public static final int ime_key_text_specifical_color = 0x7f08001f;
		public static final int ime_line1 = 0x7f08001b;// 分割线颜色
		public static final int ime_line = 0x7f08001a;// 分割线颜色
		public static final int ime_key_text_color = 0x7f08001c;
		public static final int ime_key_text_shadow_color = 0x7f08001d;
		public static final int ime_composing_bg = 0x7f080019;
		public static final int voice_btn_nor = 0x7f08002f;// 语音按钮
		public static final int voice_btn_pre = 0x7f080030;// 语音按钮
		public static final int voice_text = 0x7f080032;// 语音界面文案提示
		public static final int voice_text_tip = 0x7f080031;// 语音界面文案提示
		/**
		 * The shared entry index is unrelated to key_text_color at 0x7f08002e; each is a separate
		 * color.
		 */
		public static final int ime_top_half_key_text_color = 0x7f08001e; // 上半部分按键
																			// 字体颜色
		public static final int ry_dialog_title = 0x7f08003b; // 对话框标题的颜色
		public static final int ry_dialog_btn_text_n = 0x7f08003c; // 对话框中按钮字体颜色
		public static final int ry_dialog_btn_text_p = 0x7f08003d; // 对话框中按钮按下时字体颜色
		/**
		 * This entry is separate from the _n and _p variants at 0x7f08003c and 0x7f08003d.
		 */
		public static final int ry_dialog_btn_text = 0x7f08003f; // 对话框中按钮字体颜色
		public static final int ry_dialog_divider = 0x7f08003a; // 分割线颜色
		public static final int top_bar_btn_bg_pre = 0x7f080039;// 顶部按钮按下时背景
		public static final int menu_item_pre = 0x7f080035;// 菜单项按下时颜色
		public static final int key_text_color = 0x7f08002e;

		public static final int helpview_bounder_line = 0x7f080028;// helperview分割线

		public static final int sc_space_line_1 = 0x7f08002c;
		public static final int sc_space_line_2 = 0x7f08002d;

		public static final int sc_txt_pre = 0x7f08002a;// 手势区域顶部选择栏
		public static final int sc_txt_nor = 0x7f080029;// 手势区域顶部选择栏
		public static final int sc_txt_frame_pre = 0x7f08002b;// 手势区域顶部选择栏

		public static final int associate_txt = 0x7f080026;
		public static final int associate_txt_pre = 0x7f080027;
		public static final int guide_bg = 0x7f080011;
		public static final int item_press = 0x7f080010;// listview按下时的颜色
		public static final int send_to_list_text = 0x7f080012;
		public static final int lightransparent = 0x7f080007;
		/**
		 * 新发送到...
		 */
		public static final int addressee_list_back = 0x7f080017; // 发送到列表背景色
		public static final int new_item_press = 0x7f080016;// listview按下时的颜色

		public static final int menu_item_normal = 0x7f080036;
		public static final int menu_pop_text_selector = 0x7f08003e;
		public static final int divider_up = 0x7f080037;
		public static final int divider_down = 0x7f080038;

		public static final int edit_tv = 0x7f080014;	
		public static final int navpage = 0x7f080009;
	}

	/**
	 * Dimension resource IDs under type byte 0x09.
	 */
	public static final class dimen {

		public static final int top_bar_hight = 0x7f090000;
		public static final int helpview_font_height = 0x7f090001;
		public static final int menu_keyboardtype_width = 0x7f090002;
		// text size in sp of the hints displayed over some keys
		public static final int label_text_size = 0x7f090003;
		// text size in sp of the hint text at the bottom of some keys
		public static final int key_text_size = 0x7f090004;
		// text size in sp of the composing text
		public static final int composing_font_height = 0x7f090005;
		// text size in sp of the candidates
		public static final int candidate_font_height = 0x7f090006;

		public static final int toolbar_height = 0x7f090007;
		/*
		 * dimen for all keyboards
		 */
		public final static int t9_key_height = 0x7f090008;
		/**
		 * The last keyboard row has its own height entry, apart from the other rows. The qwerty set
		 * below follows the same three-part pattern of height, last-row height and vertical gap.
		 */
		public final static int t9_key_height_last_row = 0x7f090009;
		public final static int t9_key_vertical_gap = 0x7f09000a;
		public final static int qwerty_key_height = 0x7f09000b;
		public final static int qwerty_key_height_last_row = 0x7f09000c;
		public final static int qwerty_key_vertical_gap = 0x7f09000d;
	}

	/**
	 * Drawable resource IDs under type byte 0x02. Entries are grouped by use, not by number, so a new
	 * value has to be checked against the whole class for duplicates.
	 */
	public static final class drawable {


		/**
		 * white and black here are drawables under type 0x02. R$color.white and R$color.black are
		 * different IDs, so the two cannot be swapped.
		 */
		public static final int white = 0x7f0200bc;
		public static final int black = 0x7f0200bb;
		public static final int btnnoColor = 0x7f0200bd;
		/**
		 * icon
		 */
		public static final int ic_launcher = 0x7f020027;

		/**
		 * btn
		 */

		public static final int ic_launcher_24_white = 0x7f020028;
		/**
		 * The 24 and 32 launcher variants take the entry indexes right after ic_launcher, 0x27 to
		 * 0x29.
		 */
		public static final int ic_launcher_32 = 0x7f020029;
		/**
		 * The three helper-view toggles are not in numeric order: www is 0x97, mail 0x95 and password
		 * 0x96.
		 */
		public static final int toggle_selector_helperview_www = 0x7f020097;
		public static final int toggle_selector_helperview_mail = 0x7f020095;
		public static final int toggle_selector_helperview_password = 0x7f020096;
		public static final int toggle_selector_local_asr = 0x7f020098;
		/**
		 * This drawable is a separate resource from R$layout.keyboard_popup_keyboard.
		 */
		public static final int key_pop_bg = 0x7f02004a;
		/**
		 * keyboard
		 */

		public final static int key_nor_26_selector = 0x7f020047;
		/**
		 * Each _selector entry pairs with nor and press entries defined lower down, such as key_nor_26
		 * and key_press_26. The selector ID is the one to hand to a view that changes with pressed
		 * state.
		 */
		public final static int key_fuc_26_selector = 0x7f020043;
		/**
		 * cn2en and en2cn each have a _pre variant further down, at 0x17 and 0x1a.
		 */
		public final static int cn2en = 0x7f020016;
		public final static int key_del = 0x7f02003e;
		public final static int key_enter = 0x7f020040;
		public final static int key_back_nor = 0x7f02003b;
		public final static int en2cn = 0x7f020019;
		public final static int hide = 0x7f02001f;
		public final static int key_back_selector = 0x7f02003d;
		public final static int menu_item_selector = 0x7f02005f;
		/**
		 * The _b variants sit one index after key_del and key_enter.
		 */
		public final static int key_del_b= 0x7f02003f;
		public final static int key_enter_b= 0x7f020041;

		/**
		 * sym_keyboard_* entries below share the 0x84 to 0x8e range with their _pre variants. space_26
		 * (0x8c) and its _pre (0x8d) come between space (0x8b) and space_pre (0x8e).
		 */
		public static final int vertical_deliver = 0x7f0200b7;
		public static final int delete_selector = 0x7f020018;
		public static final int seekbar_style = 0x7f02007b;
		public static final int menu_item_bg_pre_corner = 0x7f02005c;
		public static final int btn_default = 0x7f02000c;
		public static final int btn_keyboard_back = 0x7f02000d;
		public static final int btn_keyboard_bk = 0x7f02000e;
		public static final int btn_keyboard_delete = 0x7f02000f;
		public static final int btn_bottom_cancel = 0x7f02000a;
		public static final int btn_bottom_cancel_press = 0x7f02000b;
		public static final int btn_main_asr_mic = 0x7f020010;
		public static final int btn_main_hide_keyboard = 0x7f020011;
		public static final int btn_more_selector = 0x7f020013;
		public static final int btn_pop_setting_model_bk = 0x7f020014;
		public static final int btn_setting_back = 0x7f020015;

		/** space of symbols frame */
		public static final int sym_keyboard_26_space = 0x7f020084;
		/** deleting of symbols frame */
		public static final int sym_keyboard_delete = 0x7f020085;
		/** enter of symbols frame */
		public static final int sym_keyboard_enter = 0x7f020087;
		/** shift of symbols frame */
		public static final int sym_keyboard_shift = 0x7f020089;
		/** space of symbols frame */
		public static final int sym_keyboard_space = 0x7f02008b;
		/** space of 26 keyboard numbers frame */
		public static final int sym_keyboard_space_26 = 0x7f02008c;

		/**
		 * The T9 selector pairs are key_nor_t9 (0x48) with key_nor_t9_selector (0x49), and key_fuc_t9
		 * (0x44) with key_fuc_t9_selector (0x45).
		 */
		public static final int key_nor_t9_selector = 0x7f020049;
		public static final int key_fuc_t9_selector = 0x7f020045;

		/**
		 * These plain backgrounds exist apart from the selectors above, so a view can be given the
		 * fixed look without press feedback.
		 */
		public static final int key_nor_t9 = 0x7f020048;
		public static final int key_fuc_t9 = 0x7f020044;
		public static final int key_nor_26 = 0x7f020046;
		public static final int key_fuc_26 = 0x7f020042;
		public static final int key_press_t9 = 0x7f02004c;
		public static final int key_press_26 = 0x7f02004b;
		/** ic_symbol of symbols frame of 26 keyboard */
		public static final int ic_symbol = 0x7f020031;
		/** ic_123 of symbols frame of t9 keyboard */
		public static final int ic_123 = 0x7f020021;

		/** key of en symbol frame */
		public static final int ic_dot = 0x7f020025;

		/**
		 * key_back_pre (0x3c) sits between key_back_nor (0x3b) and key_back_selector (0x3d).
		 */
		public static final int key_back_pre = 0x7f02003c;
		/**
		 * ic_back and ic_back_pre are separate entries from the key_back_* set above.
		 */
		public static final int ic_back = 0x7f020023;
		public static final int ic_back_pre = 0x7f020024;

		/**
		 * start keyboard face and mail
		 */
		public static final int ic_face = 0x7f020026;
		/**
		 * Each nor/pre pair takes two adjacent indexes, with nor first.
		 */
		public static final int ic_mail_nor = 0x7f02002a;
		public static final int ic_mail_pre = 0x7f02002b;
		/**
		 * start keyboard password and more
		 */
		public static final int ic_password_nor = 0x7f02002f;
		/**
		 * ic_password_* (0x2f, 0x30) comes after ic_more_* (0x2c, 0x2d) in the ID order.
		 */
		public static final int ic_password_pre = 0x7f020030;
		public static final int ic_more_nor = 0x7f02002c;
		public static final int ic_more_pre = 0x7f02002d;
		/**
		 * start keyboard www and logo
		 */
		public static final int ic_www_nor = 0x7f020035;
		/**
		 * Adjacent nor/pre pair.
		 */
		public static final int ic_www_pre = 0x7f020036;
		/**
		 * start keyboard trash and new msg
		 */
		public static final int ic_trash = 0x7f020033;
		/**
		 * ic_trash (0x33) is the normal state for this pair. There is no ic_trash_nor.
		 */
		public static final int ic_trash_pre = 0x7f020034;
		/**
		 * Its index, 0x2e, falls between ic_more_pre and ic_password_nor.
		 */
		public static final int ic_new_msg = 0x7f02002e;
		/**
		 * start others
		 */
		public static final int menu_item_bg_select = 0x7f02005d;
		/**
		 * This is the pressed variant of hide at 0x1f.
		 */
		public static final int hide_pre = 0x7f020020;
		/**
		 * start logo
		 */
		public static final int logo_en_selector = 0x7f020050;
		/**
		 * Each logo family takes three consecutive indexes in the order nor, pre, selector. For
		 * example, en uses 0x4e, 0x4f and 0x50.
		 */
		public static final int logo_num_selector = 0x7f020053;
		public static final int logo_pinyin_selector = 0x7f020056;
		public static final int logo_switch_selector = 0x7f020059;
		/**
		 * The pinyin normal state is named logo_pin_nor, while its selector is logo_pinyin_selector.
		 */
		public static final int logo_en_nor = 0x7f02004e;
		public static final int logo_num_nor = 0x7f020051;
		public static final int logo_pin_nor = 0x7f020054;
		public static final int logo_switch_nor = 0x7f020057;

		/**
		 * This drawable shares its name with R$layout.umeng_fb_list_item. The two are distinct
		 * resources with different IDs.
		 */
		public static final int umeng_fb_list_item = 0x7f0200a8;
		public static final int umeng_fb_list_item_selector = 0x7f0200aa;

		/**
		 * Menu drawables fill 0x5a to 0x62, with the menu_item_* entries interleaved between them.
		 */
		public static final int menu_bg = 0x7f02005a;
		public static final int menu_feedback = 0x7f02005b;
		public static final int menu_update = 0x7f020062;
		public static final int menu_seting = 0x7f020061;
		public static final int menu_item_pre = 0x7f02005e;
		public static final int menu_pop_bg = 0x7f020060;

		/**
		 * The selector at 0xb9 sits between voice (0xb8) and voice_pre (0xba).
		 */
		public static final int voice_btn_selector = 0x7f0200b9;
		/**
		 * This drawable shares its name with R$layout.voice but is a different ID.
		 */
		public static final int voice = 0x7f0200b8;
		public static final int voice_pre = 0x7f0200ba;

		/**
		 * These are pressed variants of the sym_keyboard entries above, each one index after its
		 * normal state.
		 */
		public static final int sym_keyboard_enter_pre = 0x7f020088;
		public static final int sym_keyboard_delete_pre = 0x7f020086;

		/**
		 * This block gathers the pressed variants of icons defined higher up.
		 */
		public static final int en2cn_pre = 0x7f02001a;
		public static final int trash_selector = 0x7f02009d;
		public static final int cn2en_pre = 0x7f020017;
		public static final int ic_123_pre = 0x7f020022;
		public static final int ic_symbol_pre = 0x7f020032;
		public static final int sym_keyboard_shift_pre = 0x7f02008a;
		public static final int sym_keyboard_space_pre = 0x7f02008e;
		/**
		 * Pressed variant of sym_keyboard_space_26.
		 */
		public static final int sym_keyboard_space_26_pre = 0x7f02008d;
		public static final int logo_num_pre = 0x7f020052;
		public static final int logo_pin_pre = 0x7f020055;
		public static final int logo_en_pre = 0x7f02004f;
		public static final int logo_switch_pre = 0x7f020058;

		/*
		 * UMENG
		 */
		public static final int umeng_common_gradient_green = 0x7f02009e;
		public static final int umeng_common_gradient_orange = 0x7f02009f;
		public static final int umeng_common_gradient_red = 0x7f0200a0;
		public static final int umeng_fb_bar_bg = 0x7f0200a1;
		public static final int umeng_fb_blank_selector = 0x7f0200a2;
		public static final int umeng_fb_bottom_banner = 0x7f0200a3;
		public static final int umeng_fb_dev_bubble = 0x7f0200a4;
		public static final int umeng_fb_gradient_green = 0x7f0200a5;
		public static final int umeng_fb_gradient_orange = 0x7f0200a6;
		public static final int umeng_fb_gray_frame = 0x7f0200a7;
		public static final int umeng_fb_list_item_pressed = 0x7f0200a9;
		public static final int umeng_fb_point_new = 0x7f0200ab;
		public static final int umeng_fb_point_normal = 0x7f0200ac;
		public static final int umeng_fb_see_list_normal = 0x7f0200ad;
		public static final int umeng_fb_see_list_pressed = 0x7f0200ae;
		public static final int umeng_fb_see_list_selector = 0x7f0200af;
		public static final int umeng_fb_statusbar_icon = 0x7f0200b0;
		public static final int umeng_fb_submit_selector = 0x7f0200b1;
		public static final int umeng_fb_top_banner = 0x7f0200b2;
		public static final int umeng_fb_user_bubble = 0x7f0200b3;
		public static final int umeng_fb_write_normal = 0x7f0200b4;
		public static final int umeng_fb_write_pressed = 0x7f0200b5;
		public static final int umeng_fb_write_selector = 0x7f0200b6;

		/**
		 * The notification background entries occupy 0x65 to 0x67.
		 */
		public static final int notification_bg = 0x7f020065;
		public static final int notification_bg_normal = 0x7f020066;
		public static final int notification_bg_normal_pressed = 0x7f020067;

		/**
		 * The ry_dialog drawables cover 0x6b to 0x75. Each button has a selector id followed by its _n
		 * and _p states.
		 */
		public static final int ry_dialog_head_bg = 0x7f02006f; // 大标题背景
		public static final int ry_dialog_bg = 0x7f02006b; // 对话框背景
		public static final int ry_dialog_right_btn = 0x7f020073; // 确定按钮背景
		public static final int ry_dialog_right_btn_n = 0x7f020074; // 确定按钮背景
		public static final int ry_dialog_right_btn_p = 0x7f020075; // 确定按钮背景
		public static final int ry_dialog_big_btn = 0x7f02006c; // 只有一个按钮的背景
		public static final int ry_dialog_big_btn_n = 0x7f02006d; // 只有一个按钮的背景
		public static final int ry_dialog_big_btn_p = 0x7f02006e; // 只有一个按钮的背景
		/**
		 * The left button's three states take 0x70 to 0x72, before the right button's set.
		 */
		public static final int ry_dialog_left_btn = 0x7f020070;
		public static final int ry_dialog_left_btn_n = 0x7f020071;
		public static final int ry_dialog_left_btn_p = 0x7f020072;

		/**
		 * The thumb drawables occupy 0x92 to 0x94.
		 */
		public static final int thumb = 0x7f020092;
		public static final int thumb_bt = 0x7f020093;
		public static final int thumb_bt_pressed = 0x7f020094;

		/**
		 * top_bar_btn_bg_selector (0x99) comes just before top_bar_btn_pre (0x9a).
		 */
		public static final int top_bar_btn_pre = 0x7f02009a;
		public static final int top_bar_btn_bg_selector = 0x7f020099;
		public static final int topbar_associate_clear = 0x7f02009b;

		/**
		 * Each of these singles has its own index, and none of the values repeat elsewhere in this
		 * class.
		 */
		public static final int period = 0x7f020068;
		public static final int loading = 0x7f02004d;
		public static final int progressbar = 0x7f020069;
		public static final int all_associate_text_bg = 0x7f020000;
		public static final int bg_spinner = 0x7f020001;

		/**
		 * This drawable ime_bg is a different ID from R$color.ime_bg.
		 */
		public static final int ime_bg = 0x7f020037;
		public static final int ime_toolbar_hide_line = 0x7f02003a;


		/**
		 * 手势
		 */
		public static final int sc_bg = 0x7f020076;
		/**
		 * The gesture-area drawables take 0x76 to 0x7a. sc_btn_selector at 0x79 is declared further
		 * down.
		 */
		public static final int sc_btn_nor = 0x7f020077;
		public static final int sc_btn_pre = 0x7f020078;
		public static final int sc_space_line = 0x7f02007a;

		/**
		 * The guide button has four states at 0x1b to 0x1e, with the selector last.
		 */
		public static final int guide_btn_disable = 0x7f02001b;
		public static final int guide_btn_nor = 0x7f02001c;
		public static final int guide_btn_pre = 0x7f02001d;
		public static final int guide_btn_selector = 0x7f02001e;

		/**
		 * The mic and volume drawables take indexes 0x02 to 0x12 together with the btn_* entries
		 * above.
		 */
		public static final int btn_mic = 0x7f020012;
		public static final int mic_asr_error = 0x7f020063;
		public static final int mic_container_bg = 0x7f020064;
		/**
		 * The volume levels are numbered 01 to 08 on consecutive indexes 0x02 to 0x09. Code that steps
		 * through a level range relies on that numbering.
		 */
		public static final int bg_volume01 = 0x7f020002;
		public static final int bg_volume02 = 0x7f020003;
		public static final int bg_volume03 = 0x7f020004;
		public static final int bg_volume04 = 0x7f020005;
		public static final int bg_volume05 = 0x7f020006;
		public static final int bg_volume06 = 0x7f020007;
		public static final int bg_volume07 = 0x7f020008;
		public static final int bg_volume08 = 0x7f020009;

		/**
		 * topbar_right_level_list sits at index 0x9c.
		 */
		public static final int topbar_right_level_list = 0x7f02009c;

		/**
		 * ime_toolbar_bg and its _repeat variant sit right after ime_bg at 0x37.
		 */
		public static final int ime_toolbar_bg = 0x7f020038;
		public static final int ime_toolbar_bg_repeat = 0x7f020039;
	    // 手势引导
	    public static final int sc_btn_selector = 0x7f020079;

	    /**
	     * share_logo (0x7c) and qr_code (0x6a) are distinct drawable entries.
	     */
	    public static final int share_logo = 0x7f02007c;
	    public static final int qr_code = 0x7f02006a;

	    /**
	     * The three sharp_line entries use 0x7d to 0x7f.
	     */
	    public static final int sharp_line_divider = 0x7f02007d;
	    public static final int sharp_line_down = 0x7f02007e;
	    public static final int sharp_line_up = 0x7f02007f;

	    /**
	     * Each online switch state has a _disable variant on the next index.
	     */
	    public static final int switch_online_off = 0x7f020080;
	    public static final int switch_online_off_disable = 0x7f020081;
	    public static final int switch_online_on = 0x7f020082;
	    public static final int switch_online_on_disable = 0x7f020083;

	    /**
	     * t9_left_view_item (0x90) is the normal state and t9_left_view_item_pre (0x91) the pressed
	     * one, though they are declared in the other order. This drawable shares its name with
	     * R$layout.t9_left_view_item.
	     */
	    public static final int t9_left_view_bg = 0x7f02008f;
	    public static final int t9_left_view_item_pre = 0x7f020091;
	    public static final int t9_left_view_item = 0x7f020090;
	}

	/**
	 * Fraction resource IDs under type byte 0x0a. These entries hold key widths as fractions.
	 */
	public static final class fraction {

		/**
		 * Large and small T9 key widths sit on adjacent indexes.
		 */
		public static final int t9_key_Width_large = 0x7f0a0000;
		public static final int t9_key_Width_small = 0x7f0a0001;
	}

	/**
	 * View ID constants under type byte 0x07. They are grouped by screen, not by number, so a new ID
	 * has to be checked against the whole class.
	 */
	public static final class id {

		/* option_bar */
		public static final int option_bar = 0x7f07001a;

		/* dialog custom view container */
		public static final int dialog_content_view = 0x7f07001c;

		/**
		 * These four IDs take the lowest indexes, 0x00 to 0x03.
		 */
		public static final int WWW = 0x7f070000;
		public static final int MAIL = 0x7f070001;
		public static final int PASSWORD = 0x7f070002;
		public static final int PASSWORD_SHIFT = 0x7f070003;

		/**
		 * right is 0x07 and left is 0x06, the reverse of their declared order.
		 */
		public static final int top = 0x7f070004;
		public static final int bottom = 0x7f070005;
		public static final int right = 0x7f070007;
		public static final int left = 0x7f070006;

		/**
		 * dialog_title_container (0x17) and dialog_title (0x18) are adjacent.
		 */
		public static final int dialog_title_container = 0x7f070017;
		public static final int dialog_title = 0x7f070018;
		// Share
		public static final int version_img = 0x7f070008;
		/**
		 * Share-screen IDs run from 0x08 to 0x15. share_title itself is declared further down at 0x48.
		 */
		public static final int share_title_container = 0x7f07000d;
		public static final int textViewVersion = 0x7f070009;
		/**
		 * textView6 at 0x32 falls inside the setting-activity range rather than near the other share
		 * IDs.
		 */
		public static final int textView6 = 0x7f070032;
		public static final int textViewPrUrl = 0x7f07000b;
		public static final int TextView01 = 0x7f07000a;
		public static final int qr_code_download = 0x7f07000e;
		public static final int relativeLayout1 = 0x7f070010;
		public static final int imageView1 = 0x7f070011;
		public static final int share_url = 0x7f070012;
		public static final int line1 = 0x7f07000f;
		public static final int line2 = 0x7f070013;
		public static final int share_with_friend = 0x7f070014;
		public static final int line3 = 0x7f070015;
		public static final int dialog_message = 0x7f070016;

		/* line */
		public static final int dialog_title_line = 0x7f070019;
		/**
		 * title sits at 0x1f, after dialog_cancel (0x1d) and imageView2 (0x1e).
		 */
		public static final int title = 0x7f07001f;

		/* buttons */
		public static final int dialog_ok = 0x7f07001b;
		public static final int dialog_cancel = 0x7f07001d;
		/**
		 * guide_enable (0x22) falls between textView3 (0x21) and textView4 (0x23).
		 */
		public static final int guide_enable = 0x7f070022;

		/* icon */
		public static final int icon = 0x7f070025;

		/* helper view */
		public static final int helper_view = 0x7f070026;

		/* keyboard view */
		public static final int keyboard = 0x7f070027;

		/* main setting activity */
		public static final int local_asr_setting_logo = 0x7f070029;
		/**
		 * The local ASR setting IDs cover 0x28 to 0x33. setting_title (0x28) is the lowest of the
		 * range even though it is declared third.
		 */
		public static final int local_asr_setting_update_tips = 0x7f07002a;
		public static final int setting_title = 0x7f070028;
		public static final int local_asr_version = 0x7f07002b;
		public static final int local_asr_size = 0x7f07002c;
		public static final int local_asr_status = 0x7f07002d;
		public static final int local_asr_delete = 0x7f07002e;
		public static final int local_asr_download_ad = 0x7f07002f;
		public static final int local_asr_toggle_layout = 0x7f070030;
		public static final int btn_toggle_intelligent = 0x7f070031;
		/**
		 * textView2 and textView3 are 0x20 and 0x21, while textView4 and textView5 are 0x23 and 0x24,
		 * split around guide_enable.
		 */
		public static final int textView2 = 0x7f070020;
		public static final int textView3 = 0x7f070021;
		public static final int textView4 = 0x7f070023;
		public static final int textView5 = 0x7f070024;
		public static final int local_asr_action = 0x7f070033;
		public static final int scrollView1 = 0x7f070034;
		/* menu dialog */
		public static final int menu_item_t9_cn = 0x7f070035;
		/**
		 * The menu item IDs are consecutive from 0x35 to 0x38, in the declared order.
		 */
		public static final int menu_item_qwerty_cn = 0x7f070036;
		public static final int menu_item_qwerty_en = 0x7f070037;
		public static final int menu_item_t9_num = 0x7f070038;
		// more_list
		public static final int menu_grid = 0x7f070039;
		/**
		 * menu_grid, menu_item_img and menu_item_txt run 0x39 to 0x3b.
		 */
		public static final int menu_item_img = 0x7f07003a;
		public static final int menu_item_txt = 0x7f07003b;

		/**
		 * The custom title IDs run 0x3c to 0x3f.
		 */
		public static final int my_title = 0x7f07003c;
		public static final int my_title_logo = 0x7f07003d;
		public static final int my_title_txt = 0x7f07003e;
		public static final int my_title_line = 0x7f07003f;

		/**
		 * The notification view IDs run 0x40 to 0x47 in declared order.
		 */
		public static final int status_bar_latest_event_content = 0x7f070040;
		public static final int notification_logo = 0x7f070041;
		public static final int notification_content_alone = 0x7f070042;
		public static final int notification_content_default = 0x7f070043;
		public static final int notification_title = 0x7f070044;
		public static final int notification_progress = 0x7f070045;
		public static final int notification_content = 0x7f070046;
		public static final int notification_percentage = 0x7f070047;

		/**
		 * share_title is 0x48. The seek and gesture IDs from 0x49 to 0x51 are declared out of numeric
		 * order.
		 */
		public static final int share_title = 0x7f070048;
		public static final int sc_back = 0x7f07004f;
		public static final int sc_del = 0x7f07004d;
		public static final int sc_contrl = 0x7f07004c;
		public static final int sc_t9_leftview_container = 0x7f07004e;
		public static final int sc_associate = 0x7f070050;
		public static final int t9_left_view_item_text = 0x7f070051;
		public static final int seek_view = 0x7f070049;
		public static final int seek = 0x7f07004b;

		/**
		 * The top bar IDs take 0x52 to 0x5b, continued by the top bar view block further down.
		 */
		public static final int top_bar = 0x7f070052;
		public static final int topbar_voice = 0x7f070054;
		public static final int topbar_hide = 0x7f070058;
		public static final int topbar_hide_left_line = 0x7f070057;
		public static final int topbar_helperview_toggle_left_line = 0x7f070055;
		public static final int topbar_helperview_toggle = 0x7f070056;

		/**
		 * imageView2 is 0x1e, in the dialog range.
		 */
		public static final int imageView2 = 0x7f07001e;

		/* spinner */
		public static final int umeng_fb_age_spinner = 0x7f07007d;
		/**
		 * The age and gender spinners are adjacent at 0x7d and 0x7e. Their entries come from
		 * R$array.UMageList and UMgenderList.
		 */
		public static final int umeng_fb_gender_spinner = 0x7f07007e;

		/* feedback listview item */
		public static final int umeng_fb_see_detail_btn = 0x7f070078;
		/**
		 * Feedback list item view IDs.
		 */
		public static final int umeng_fb_state_or_date = 0x7f070074;
		public static final int umeng_fb_dev_reply = 0x7f070073;
		/* feedback conversation */
		public static final int umeng_fb_bubble = 0x7f070068;
		/**
		 * Conversation IDs. umeng_fb_atom_left_margin at 0x67 is declared further down.
		 */
		public static final int umeng_fb_atom_right_margin = 0x7f07006b;
		public static final int umeng_fb_atomLinearLayout = 0x7f070066;
		public static final int umeng_fb_atomtxt = 0x7f070069;
		/* feedback common */
		public static final int umeng_fb_goback_btn = 0x7f07007a;

		/**
		 * umeng_fb_content is at 0x7c, next to the spinners.
		 */
		public static final int umeng_fb_content = 0x7f07007c;

		/** frame */
		public static final int recognizer_prompt_text = 0x7f070080;
		/**
		 * The voice frame IDs run 0x80 to 0x84 in declared order.
		 */
		public static final int voice_container_layout = 0x7f070081;
		public static final int recognizer_spinner = 0x7f070082;
		public static final int recognizer_volume = 0x7f070083;
		public static final int recognizer_state = 0x7f070084;

		/**
		 * control_btn (0x85) and toggleButtonLocalAsr (0x86) come before asr_language_title (0x87) and
		 * buttonClose (0x88).
		 */
		public static final int control_btn = 0x7f070085;
		public static final int toggleButtonLocalAsr = 0x7f070086;

		/**
		 * This ID sits at index 0x88, above asr_language_title at 0x87.
		 */
		public static final int buttonClose = 0x7f070088;

		/** top bar view */
		public static final int topbar_icon = 0x7f070053;
		/**
		 * topbar_associate is 0x5a and topbar_txt_container is 0x59, the reverse of their declared
		 * order.
		 */
		public static final int topbar_associate = 0x7f07005a;
		public static final int topbar_txt_container = 0x7f070059;
		public static final int topbar_right = 0x7f07005b;
		/**
		 * 更新样式
		 */
		public static final int umeng_common_notification_controller = 0x7f07005f;
		/**
		 * The update notification IDs span 0x5c to 0x65 and are not in numeric order here.
		 */
		public static final int umeng_common_notification = 0x7f070062;
		public static final int umeng_common_appIcon = 0x7f07005d;
		public static final int umeng_common_progress_bar = 0x7f070065;
		public static final int umeng_common_rich_notification_cancel = 0x7f070061;
		public static final int umeng_common_rich_notification_continue = 0x7f070060;
		public static final int umeng_common_app = 0x7f07005c;
		public static final int umeng_common_title = 0x7f070063;
		public static final int umeng_common_description = 0x7f070064;
		public static final int umeng_common_progress_text = 0x7f07005e;

		/* UMaspect */
		public static final int umeng_fb_editTxtFb = 0x7f07006e;
		/**
		 * The remaining feedback IDs fill the gaps between 0x66 and 0x7f left by the groups above.
		 */
		public static final int umeng_fb_imgBtn_submitFb = 0x7f070070;
		public static final int umeng_fb_feedbackpreview = 0x7f070072;
		public static final int umeng_fb_btnSendFb = 0x7f07006f;
		public static final int umeng_fb_exitBtn = 0x7f070077;
		public static final int umeng_fb_submit = 0x7f07007f;
		public static final int umeng_fb_atom_left_margin = 0x7f070067;
		public static final int umeng_fb_conversation_title = 0x7f07006c;
		public static final int umeng_fb_bottom_sub = 0x7f07006d;
		public static final int umeng_fb_new_reply_alert_title = 0x7f070075;
		public static final int umeng_fb_new_reply_notifier = 0x7f070071;
		public static final int umeng_fb_new_dev_reply_box = 0x7f070076;
		public static final int umeng_fb_stateOrTime = 0x7f07006a;
		public static final int umeng_fb_rootId = 0x7f070079;
		public static final int umeng_fb_see_list_btn = 0x7f07007b;
		/**
		 * about_text2 at 0x0c sits inside the share range.
		 */
		public static final int about_text2 = 0x7f07000c;//关于
		/**
		 * linearLayout2 at 0x4a sits between seek_view (0x49) and seek (0x4b).
		 */
		public static final int linearLayout2 = 0x7f07004a;

		/**
		 * This ID is 0x87, declared last but placed before buttonClose in value.
		 */
		public static final int asr_language_title = 0x7f070087;
	}

	/**
	 * Layout resource IDs under type byte 0x03.
	 */
	public static final class layout {

		public static final int activity_app_about = 0x7f030000;
		public static final int activity_share_app = 0x7f030001;
		public static final int asr_dlg_msg = 0x7f030002;
		public static final int dlg_msg = 0x7f030003;
		public static final int dlg_view = 0x7f030004;// 对话框样式
		/**
		 * fuzz here is a layout. R$xml.fuzz is a separate ID.
		 */
		public static final int fuzz = 0x7f030005;

		public static final int guide = 0x7f030006;
		/* helper view layout */
		public static final int helper = 0x7f030007;
		/**
		 * input (0x08) comes before the keyboard preview layouts at 0x09 and 0x0a.
		 */
		public static final int input = 0x7f030008;
		/* keyboard layout */
		public static final int keyboard_key_preview = 0x7f030009;
		/**
		 * This layout is a separate ID from R$drawable.key_pop_bg.
		 */
		public static final int keyboard_popup_keyboard = 0x7f03000a;
		// setting activity
		public static final int local_asr_setting = 0x7f03000b;
		/**
		 * menu_keyboardtype (0x0c) pairs with the menu_item_* view IDs in R$id.
		 */
		public static final int menu_keyboardtype = 0x7f03000c;
		// menu
		public static final int menu_pop = 0x7f03000d;
		/**
		 * This is the row layout for menu_pop, at 0x0e.
		 */
		public static final int menu_pop_item = 0x7f03000e;
		// 通知栏
		public static final int notification_download = 0x7f030010;
		/**
		 * my_custom_title is 0x0f and notification_download is 0x10, the reverse of their declared
		 * order.
		 */
		public static final int my_custom_title = 0x7f03000f;
		public static final int ry_dialog_msg = 0x7f030011;
		public static final int ry_dialog_view = 0x7f030012;
		/**
		 * seekbar is 0x13, placed before the symbol and topbar layouts.
		 */
		public static final int seekbar = 0x7f030013;

		public static final int symbol_container = 0x7f030014;
		/**
		 * This layout holds the t9_left_view_item_text view in R$id.
		 */
		public static final int t9_left_view_item = 0x7f030015;
		public static final int topbar = 0x7f030016;
		/* update notifcation */
		public static final int umeng_common_download_notification = 0x7f030017;
		// 反馈
		public static final int umeng_fb_atom = 0x7f030018;
		/**
		 * The feedback layouts are consecutive from 0x18 to 0x1f.
		 */
		public static final int umeng_fb_conversation = 0x7f030019;
		public static final int umeng_fb_conversation_item = 0x7f03001a;
		public static final int umeng_fb_conversations = 0x7f03001b;
		public static final int umeng_fb_conversations_item = 0x7f03001c;
		public static final int umeng_fb_list_item = 0x7f03001d;
		public static final int umeng_fb_new_reply_alert_dialog = 0x7f03001e;
		public static final int umeng_fb_send_feedback = 0x7f03001f;
		/* asr layout */
		public static final int voice = 0x7f030020;
	}

	/**
	 * Raw resource IDs under type byte 0x06, which hold data files.
	 */
	public static final class raw {


		/**
		 * data takes index 0.
		 */
		public final static int data = 0x7f060000;
		/**
		 * The trailing digits in these names do not follow the entry indexes. For example,
		 * numkeys_py_6 is 0x04 while pinyin2num_user_7 is 0x07, so code must go by name, not by
		 * suffix.
		 */
		public final static int numkeys_py_6 = 0x7f060004;
		public final static int dict_user_2 = 0x7f060001;
		public final static int english_9 = 0x7f060002;
		public final static int gbk_dict_pinyin_1 = 0x7f060003;

		/**
		 * pinyin2num_3 and pinyin2num_4 are two separate entries, 0x05 and 0x06.
		 */
		public final static int pinyin2num_3 = 0x7f060005;
		public final static int pinyin2num_4 = 0x7f060006;
		public final static int pinyin2num_user_7 = 0x7f060007;
		public final static int py_unigram_prob_8 = 0x7f060008;
		public final static int syl_all_5 = 0x7f060009;
	}

	/**
	 * String resource IDs under type byte 0x0b. They are declared out of numeric order, so a new value
	 * has to be checked against the whole class.
	 */
	public static final class string {


		/**
		 * error_recover (0x52) is a separate string from setting_error_recover (0x0b).
		 */
		public static final int error_recover = 0x7f0b0052;
		/**
		 * vad_timeout_enabled is at 0x06, among the setting strings.
		 */
		public static final int vad_timeout_enabled = 0x7f0b0006;
		/**
		 * The handwriting strings 0x53 and 0x54 are apart from the handwriting title and settings at
		 * 0x02 to 0x05.
		 */
		public static final int setting_hand_write_enabled = 0x7f0b0053;
		public static final int setting_hand_write_title = 0x7f0b0054;
		/*
		 * about version aspect
		 */
		public static final int version_annotation = 0x7f0b0056;
		/**
		 * The password-related strings (0x5a, 0x5b) are split around the build strings (0x57 to 0x59).
		 */
		public static final int keyboard_headset_required_to_hear_password = 0x7f0b005a;
		/**
		 * The build strings sit at consecutive indexes 0x57 to 0x59.
		 */
		public static final int build_code = 0x7f0b0057;
		public static final int build_time = 0x7f0b0058;
		public static final int build_annotation = 0x7f0b0059;
		/**
		 * This string sits right after keyboard_headset_required_to_hear_password.
		 */
		public static final int keyboard_password_character_no_headset = 0x7f0b005b;
		/*
		 * Util label texts
		 */
		public static final int label_done_key = 0x7f0b002c;
		/**
		 * The label strings span 0x2c to 0x31 but are declared out of numeric order.
		 */
		public static final int label_next_key = 0x7f0b002e;
		public static final int label_send_key = 0x7f0b0030;
		public static final int label_search_key = 0x7f0b0031;
		public static final int label_go_key = 0x7f0b002d;
		public static final int label_previous_key = 0x7f0b002f;

		/**
		 * word_separators is 0x2b, placed just before the label strings.
		 */
		public static final int word_separators = 0x7f0b002b;
		/**
		 * ok and canel are a consecutive pair. The name canel is spelled as shown.
		 */
		public static final int ok = 0x7f0b0027;
		public static final int canel = 0x7f0b0028;
		/**
		 * NO_SDCARD is 0x29.
		 */
		public static final int NO_SDCARD = 0x7f0b0029;

		/**
		 * ime_selected (0x2a) and jni_init_fail (0x41) are not adjacent.
		 */
		public static final int ime_selected = 0x7f0b002a;
		public static final int jni_init_fail = 0x7f0b0041;

		/**
		 * share_app_url is 0x36, inside the share block further down.
		 */
		public static final int share_app_url = 0x7f0b0036;
		/**
		 * The network result strings run 0x48 to 0x4a.
		 */
		public static final int no_update = 0x7f0b0048;
		public static final int no_wifi = 0x7f0b0049;
		public static final int time_out = 0x7f0b004a;

		/**
		 * unstarted is 0x50 and started is 0x4f, the reverse of their declared order.
		 */
		public static final int status_troggle_unstarted = 0x7f0b0050;
		public static final int status_troggle_started = 0x7f0b004f;

		/**
		 * The keyboard type strings run 0x4b to 0x4e, in the same order as the menu_item_* IDs in
		 * R$id.
		 */
		public static final int keyboardtype_t9_cn = 0x7f0b004b;
		public static final int keyboardtype_qwerty_cn = 0x7f0b004c;
		public static final int keyboardtype_qwerty_en = 0x7f0b004d;
		public static final int keyboardtype_t9_num = 0x7f0b004e;

		/**
		 * The share and about strings take 0x32 to 0x39, not in the declared order.
		 */
		public static final int lx2 = 0x7f0b0035;
		public static final int share_with_friend = 0x7f0b0033;
		public static final int share_explain = 0x7f0b0032;
		public static final int qr_code_download = 0x7f0b0034;
		public static final int sharestr = 0x7f0b0037;
		public static final int aboutstr = 0x7f0b0039;

		/**
		 * menu_update is 0x45, menu_setting 0x46 and menu_feedback 0x47. Declared order differs.
		 */
		public static final int menu_update = 0x7f0b0045;
		public static final int menu_feedback = 0x7f0b0047;
		public static final int menu_setting = 0x7f0b0046;

		/**
		 * The top bar level strings run 0x42 to 0x44.
		 */
		public static final int topbar_left_level_hide = 0x7f0b0042;
		public static final int topbar_left_level_down = 0x7f0b0043;
		public static final int topbar_left_level_up = 0x7f0b0044;


		/**
		 * The local ASR status strings are declared from the highest index downward, 0x7d to 0x72.
		 */
		public static final int local_asr_status_troggle_contact_sub_title = 0x7f0b007d;

		public static final int local_asr_status_troggle_contact_title = 0x7f0b007c;

		public static final int local_asr_status_troggle_intelligent_sub_title = 0x7f0b007b;

		public static final int local_asr_status_troggle_intelligent_title = 0x7f0b007a;

		public static final int local_asr_status_started = 0x7f0b0079;

		public static final int local_asr_status_unstarted = 0x7f0b0078;

		public static final int local_asr_status_uninstall = 0x7f0b0077;

		public static final int local_asr_download_fail = 0x7f0b0076;

		public static final int local_asr_download_success = 0x7f0b0075;

		public static final int local_asr_data_update_canel = 0x7f0b0074;

		public static final int local_asr_data_update_ok = 0x7f0b0073;

		public static final int local_asr_data_update = 0x7f0b0072;

		/**
		 * enable_use is 0x6f, followed by start (0x70) and stop (0x71). unzip is the lowest of the set
		 * at 0x6e.
		 */
		public static final int local_asr_action_enable_use = 0x7f0b006f;
		public static final int local_asr_action_start = 0x7f0b0070;
		public static final int local_asr_action_stop = 0x7f0b0071;
		public static final int local_asr_action_unzip = 0x7f0b006e;

		/**
		 * The action strings run downward from 0x6d to 0x63, spanning this and the following block.
		 */
		public static final int local_asr_action_update_suspend = 0x7f0b006d;
		public static final int local_asr_action_download_suspend = 0x7f0b006c;
		public static final int local_asr_action_updating = 0x7f0b006b;
		public static final int local_asr_action_downloading = 0x7f0b006a;
		public static final int local_asr_action_update_start = 0x7f0b0069;
		public static final int local_asr_action_download_start = 0x7f0b0068;
		public static final int local_asr_action_download_and_start = 0x7f0b0067;
		public static final int local_asr_setting_download_tips = 0x7f0b0066;
		public static final int local_asr_setting_slogan = 0x7f0b0065;
		public static final int local_asr_setting_sub_title = 0x7f0b0064;
		public static final int local_asr_setting_title = 0x7f0b0063;
		/**
		 * local_asr_title at 0x38 sits apart from the other local ASR strings, inside the share block.
		 */
		public static final int local_asr_title = 0x7f0b0038;
		/**
		 * The handwriting settings strings are 0x03 to 0x05.
		 */
		public static final int settings_color_confirm = 0x7f0b0003;
		public static final int setting_handwriting_width = 0x7f0b0004;
		public static final int setting_handwriting_color = 0x7f0b0005;

		/**
		 * The guide strings sit at 0x3a to 0x40. setting_giuide (0x0c) belongs to the settings block.
		 * The name setting_giuide is spelled as shown.
		 */
		public static final int setting_giuide = 0x7f0b000c;
		public static final int guide_first_step_title_right = 0x7f0b003c;
		public static final int guide_first_step_txt = 0x7f0b003d;

		/**
		 * The second-step strings continue from 0x3e to 0x40.
		 */
		public static final int guide_second_step_title_left = 0x7f0b003e;
		public static final int guide_second_step_title_right = 0x7f0b003f;
		public static final int guide_second_step_txt = 0x7f0b0040;
		/**
		 * guide_title (0x3a) is the lowest of the guide block, and first_step_title_left (0x3b)
		 * follows it.
		 */
		public static final int guide_title = 0x7f0b003a;
		public static final int guide_first_step_title_left = 0x7f0b003b;
		/**
		 * notification_download_title is 0x51.
		 */
		public static final int notification_download_title = 0x7f0b0051;
		/**
		 * The setting strings 0x00 to 0x13 are declared in mixed order.
		 */
		public static final int setting_feedback = 0x7f0b0007;
		public static final int setting_local_asr = 0x7f0b0008;
		public static final int setting_input = 0x7f0b000a;
		public static final int setting_error_recover = 0x7f0b000b;
		public static final int setting_update = 0x7f0b0009;
		/**
		 * The three title strings take the lowest indexes, with title_setting at 0.
		 */
		public static final int title_setting_handwriting = 0x7f0b0002;
		public static final int title_setting_voice = 0x7f0b0001;
		public static final int title_setting = 0x7f0b0000;
		/**
		 * The ASR user-data strings run 0x10 to 0x13.
		 */
		public static final int setting_asr_user_data = 0x7f0b0010;
		public static final int setting_asr_user_data_enabled = 0x7f0b0011;
		public static final int asr_user_data_enabled_true = 0x7f0b0012;
		public static final int asr_user_data_enabled_false = 0x7f0b0013;
		/**
		 * setting_about and setting_share are 0x0d and 0x0e.
		 */
		public static final int setting_about = 0x7f0b000d;
		public static final int setting_share = 0x7f0b000e;
		/**
		 * app_name is 0x55.
		 */
		public static final int app_name = 0x7f0b0055;


		/**
		 * The keyboard key-code description strings run 0x5c to 0x62 in declared order.
		 */
		public static final int keyboardview_keycode_alt = 0x7f0b005c;
		public static final int keyboardview_keycode_cancel = 0x7f0b005d;
		public static final int keyboardview_keycode_delete = 0x7f0b005e;
		public static final int keyboardview_keycode_done = 0x7f0b005f;
		public static final int keyboardview_keycode_mode_change = 0x7f0b0060;
		public static final int keyboardview_keycode_shift = 0x7f0b0061;
		public static final int keyboardview_keycode_enter = 0x7f0b0062;

		/**
		 * setting_asr_stop_timeout is 0x0f.
		 */
		public static final int setting_asr_stop_timeout = 0x7f0b000f;

		 /*
	     * fuzz pinyin_menu
	     */
	    public static final int fuzzy_key = 0x7f0b0016;
	    /**
	     * In the fuzzy pinyin strings, fuzz_enable is 0x14 and its title 0x15, while fuzzy_key is
	     * 0x16.
	     */
	    public static final int fuzz_enable_title = 0x7f0b0015;
	    public static final int fuzz_enable = 0x7f0b0014;

	    /**
	     * The rime strings run 0x17 to 0x1d in declared order.
	     */
	    public static final int fuzz_rime_title = 0x7f0b0017;
	    public static final int fuzz_rime = 0x7f0b0018;
	    public static final int fuzz_rime_an = 0x7f0b0019;
	    public static final int fuzz_rime_en = 0x7f0b001a;
	    public static final int fuzz_rime_in = 0x7f0b001b;
	    public static final int fuzz_rime_ian = 0x7f0b001c;
	    public static final int fuzz_rime_uan = 0x7f0b001d;

	    /**
	     * The onset strings span 0x1e to 0x26. s is 0x22, declared before z (0x20) and c (0x21).
	     */
	    public static final int fuzz_onset_title = 0x7f0b001e;
	    public static final int fuzz_onset = 0x7f0b001f;
	    public static final int fuzz_onset_s = 0x7f0b0022;
	    public static final int fuzz_onset_z = 0x7f0b0020;
	    public static final int fuzz_onset_c = 0x7f0b0021;
	    /**
	     * f, g, l and r continue at 0x23 to 0x26.
	     */
	    public static final int fuzz_onset_f = 0x7f0b0023;
	    public static final int fuzz_onset_g = 0x7f0b0024;
	    public static final int fuzz_onset_l = 0x7f0b0025;
	    public static final int fuzz_onset_r = 0x7f0b0026;

	    /*
	     * UMENG
	     */
	    public static final int umeng_common_action_info_exist = 0x7f0b007e;
	    public static final int umeng_common_info_interrupt = 0x7f0b007f;
	    public static final int umeng_common_action_pause = 0x7f0b0080;
	    public static final int umeng_common_action_continue = 0x7f0b0081;
	    public static final int umeng_common_action_cancel = 0x7f0b0082;
	    public static final int umeng_common_download_notification_prefix = 0x7f0b0083;
	    public static final int umeng_common_network_break_alert = 0x7f0b0084;
	    public static final int umeng_common_download_failed = 0x7f0b0085;

	    /**
	     * The UM feedback and update strings are consecutive from 0x86 to 0xac in declared order.
	     */
	    public static final int UMEmptyFbNotAllowed = 0x7f0b0086;
	    public static final int UMContentTooLong = 0x7f0b0087;
	    public static final int UMFbList_ListItem_State_ReSend = 0x7f0b0088;
	    public static final int UMFbList_ListItem_State_Sending = 0x7f0b0089;
	    public static final int UMFbList_ListItem_State_Resending = 0x7f0b008a;
	    public static final int UMFbList_ListItem_State_Fail = 0x7f0b008b;
	    public static final int UMFb_Atom_State_Fail = 0x7f0b008c;
	    public static final int UMFb_Atom_State_Sending = 0x7f0b008d;
	    public static final int UMFb_Atom_State_Resending = 0x7f0b008e;
	    public static final int UMFeedbackUmengTitle = 0x7f0b008f;
	    public static final int UMFeedbackListTitle = 0x7f0b0090;
	    public static final int UMFeedbackConversationTitle = 0x7f0b0091;
	    public static final int UMFeedbackTitle = 0x7f0b0092;
	    public static final int UMFeedbackContent = 0x7f0b0093;
	    public static final int UMFeedbackSummit = 0x7f0b0094;
	    public static final int UMFeedbackGoBack = 0x7f0b0095;
	    public static final int UMFeedbackGotIt = 0x7f0b0096;
	    public static final int UMFeedbackSeeDetail = 0x7f0b0097;
	    public static final int UMViewThread = 0x7f0b0098;
	    public static final int UMNewReplyAlertTitle = 0x7f0b0099;
	    public static final int UMDeleteThread = 0x7f0b009a;
	    public static final int UMViewFeedback = 0x7f0b009b;
	    public static final int UMDeleteFeedback = 0x7f0b009c;
	    public static final int UMResendFeedback = 0x7f0b009d;
	    public static final int UMDeleteMsg = 0x7f0b009e;
	    public static final int UMNewReplyFlick = 0x7f0b009f;
	    public static final int UMNewReplyTitle = 0x7f0b00a0;
	    public static final int UMNewReplyHint = 0x7f0b00a1;
	    public static final int UMBreak_Network = 0x7f0b00a2;
	    public static final int UMUpdateTitle = 0x7f0b00a3;
	    public static final int UMNewVersion = 0x7f0b00a4;
	    public static final int UMUpdateSize = 0x7f0b00a5;
	    public static final int UMTargetSize = 0x7f0b00a6;
	    public static final int UMGprsCondition = 0x7f0b00a7;
	    public static final int UMUpdateNow = 0x7f0b00a8;
	    public static final int UMAppUpdate = 0x7f0b00a9;
	    public static final int UMNotNow = 0x7f0b00aa;
	    public static final int UMToast_IsUpdating = 0x7f0b00ab;
	    public static final int UMDialog_InstallAPK = 0x7f0b00ac;

	    /* keys of the cloud recognition preferences (SettingActivity.onPreferenceChange) */
	    public static final int linked_asr = 0x7f0b00ad;
	    public static final int cloud_rec_voicesource = 0x7f0b00ae;
	    public static final int speech_result_feedback = 0x7f0b00af;
	    /* notifications of LocalAsrDownloadService: download finished, downloaded data not valid */
	    public static final int notification_toast_loading_success = 0x7f0b00b0;
	    public static final int notification_toast_loading_has_updated = 0x7f0b00b1;
	}

	/**
	 * Style resource IDs under type byte 0x0d.
	 */
	public static final class style {


		/**
		 * dialog style
		 */
		public static final int dialog_simple = 0x7f0d0000;
		/**
		 * dialog_btn is index 1, next to dialog_simple.
		 */
		public static final int dialog_btn = 0x7f0d0001;

		/**
		 * perference setting class
		 */
		public static final int perference_set_activity = 0x7f0d0002;

		/**
		 * Keyboard style
		 */
		public static final int Widget_KeyboardView = 0x7f0d0003;
		/**
		 * This style is a separate ID from the fade_in and fade_out animations in R$anim.
		 */
		public static final int fade_in_out = 0x7f0d0004;
		/**
		 * SelectModelDialog is 0x05.
		 */
		public static final int SelectModelDialog = 0x7f0d0005;
		/**
		 * NotificationTitle is 0x07 and NotificationText is 0x06, the reverse of their declared order.
		 */
		public static final int NotificationTitle = 0x7f0d0007;
		public static final int NotificationText = 0x7f0d0006;
	}

	/**
	 * Each int[] lists attribute IDs from R$attr in ascending order. Each *_name constant is that
	 * attribute's position within its array, so an index must always match the position of its ID.
	 * Inserting an ID without renumbering the constants after it would make those lookups read the
	 * wrong attribute.
	 */
	public static final class styleable {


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

	/**
	 * XML resource IDs under type byte 0x05. The keyboard definitions are declared out of numeric
	 * order.
	 */
	public static final class xml {

		/**
		 * This is the XML fuzz, separate from R$layout.fuzz.
		 */
		public final static int fuzz = 0x7f050000;
		/**
		 * method is index 1.
		 */
		public final static int method = 0x7f050001;
		/**
		 * num_only and phone are 0x02 and 0x03.
		 */
		public final static int num_only = 0x7f050002;
		/**
		 * phone is 0x03, the last entry before preferences.
		 */
		public final static int phone = 0x7f050003;
		/* keyboard definition */

		public final static int preferences = 0x7f050004;
		/**
		 * The qwerty set: cn is 0x05, cn_num 0x06, cn_symbol 0x07, en 0x08, en_num 0x09 and en_symbol
		 * 0x0a.
		 */
		public final static int qwerty_cn = 0x7f050005;
		/**
		 * Its num variant, at 0x06, sorts before it.
		 */
		public final static int qwerty_cn_symbol = 0x7f050007;
		/**
		 * qwerty_cn_num is 0x06.
		 */
		public final static int qwerty_cn_num = 0x7f050006;
		/**
		 * The t9 set: cn is 0x0b, cn_num 0x0c, cn_symbol 0x0d, en 0x0e, en_num 0x0f and en_symbol
		 * 0x10.
		 */
		public final static int t9_cn = 0x7f05000b;
		/**
		 * t9_en is 0x0e.
		 */
		public final static int t9_en = 0x7f05000e;
		/**
		 * qwerty_en is 0x08.
		 */
		public final static int qwerty_en = 0x7f050008;
		/**
		 * qwerty_en_symbol is 0x0a.
		 */
		public final static int qwerty_en_symbol = 0x7f05000a;
		/**
		 * qwerty_en_num is 0x09.
		 */
		public final static int qwerty_en_num = 0x7f050009;
		/**
		 * t9_cn_symbol is 0x0d.
		 */
		public final static int t9_cn_symbol = 0x7f05000d;
		/**
		 * t9_cn_num is 0x0c.
		 */
		public final static int t9_cn_num = 0x7f05000c;
		/**
		 * t9_en_symbol is 0x10, the highest XML index.
		 */
		public final static int t9_en_symbol = 0x7f050010;
		/**
		 * t9_en_num is 0x0f.
		 */
		public final static int t9_en_num = 0x7f05000f;
	}
}
