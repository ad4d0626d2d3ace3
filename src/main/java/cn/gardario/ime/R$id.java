package cn.gardario.ime;

/**
 * View ID constants under type byte 0x07. They are grouped by screen, not by number, so a new ID
 * has to be checked against the whole class.
 */
public final class R$id {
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
