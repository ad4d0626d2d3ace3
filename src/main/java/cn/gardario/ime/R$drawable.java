package cn.gardario.ime;

/**
 * Drawable resource IDs under type byte 0x02. Entries are grouped by use, not by number, so a new
 * value has to be checked against the whole class for duplicates.
 */
public final class R$drawable {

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
