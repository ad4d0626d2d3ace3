package cn.gardario.asr;

import cn.gardario.core.UscError;
import cn.gardario.ime.util.MapHolder;

/**
 * Maps recognizer error codes to their messages and builds the UscError reported to the
 * listener; code 0 is success and gives no error.
 */
public class ErrorMapper {

	public String lookupMessage(int error) {
		return (String) MapHolder.ERROR_MESSAGES.get(error);
	}

	/**
	 * Returns the code unchanged. buildError looks up the message under this code but reports the
	 * original code.
	 */
	public int normalizeError(int error) {
		return error;
	}

	public final String getMessage(int error) {
		return lookupMessage(error);
	}

	public final UscError buildError(int error) {
		if (error == 0) {
			return null;
		}
		return new UscError(error, getMessage(normalizeError(error)));
	}
}
