package cn.gardario.ime;

/**
 * Color resource IDs under type byte 0x08. They are listed out of numeric order, so a new entry
 * has to be checked against every value in this class for a clash, not just the neighbouring
 * lines.
 */
public final class R$color {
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
