package cn.gardario.core;

/**
 * An error code and its message, reported when a recognition session or a download ends; null
 * stands for success.
 */
public class UscError {

	public int code;
	public String message;

	public UscError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	@Override
	public String toString() {
		// Message "x" with code -10003 prints as "x(-10003)"; a null message prints as "null".
		return message + "(" + code + ")";
	}
}
