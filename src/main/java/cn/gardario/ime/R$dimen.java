package cn.gardario.ime;

/**
 * Dimension resource IDs under type byte 0x09.
 */
public final class R$dimen {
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
