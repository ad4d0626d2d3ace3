package cn.gardario.ime;

/**
 * Style resource IDs under type byte 0x0d.
 */
public final class R$style {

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
