package cn.gardario.ime;

/**
 * String resource IDs under type byte 0x0b. They are declared out of numeric order, so a new value
 * has to be checked against the whole class.
 */
public final class R$string {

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


}
