package cn.gardario.ime;

/**
 * Layout resource IDs under type byte 0x03.
 */
public final class R$layout {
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
