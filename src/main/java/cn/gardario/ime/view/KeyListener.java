package cn.gardario.ime.view;

/**
 * Receives key codes as in KeyboardKey#keyCodes, text together with the code of its key, press,
 * release, swipe and close events from the keyboard view.
 */
public interface KeyListener {
	
	/**
	 * Send a key press to the listener.
	 * @param primaryCode this is the key that was pressed
	 * @see KeyboardKey#keyCodes
	 */
	public void onKey(int primaryCode);
	
	/**
	 * Send a text to the listener.
	 * @param code the code of the key
	 * @param text the text to send
	 */
	public void onText(int code, String text);
	
	/**
	 * Sent when the user presses on a key.
	 * @param primaryCode the code of the key being pressed
	 */
	public void onPress(int primaryCode);

	/**
	 * Sent when the user releases a key.
	 * @param primaryCode the code of the key that was released
	 */
	public void onRelease(int primaryCode);

	/**
	 * Sent when the user swipes to the left.
	 */
	public void onSwipeLeft();

	/**
	 * Sent when the user swipes to the right.
	 */
	public void onSwipeRight();
	
	/** 
	 * Sent when the user swipes up.
	 */
	public void onSwipeUp();
	
	/** 
	 * Sent when the user swipes down.
	 */
	public void onSwipeDown();
	
	/**
	 * Sent when the keyboard should close.
	 */
	public void onClose();
}
