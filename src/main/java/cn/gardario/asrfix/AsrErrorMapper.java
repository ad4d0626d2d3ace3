/*
 * Extends the base error mapper with local-engine codes: a message for -63502, a generic local
 * message, and a normalization that folds related codes into one representative code.
 */
package cn.gardario.asrfix;

import cn.gardario.asr.ErrorMapper;

public final class AsrErrorMapper extends ErrorMapper {

	@Override
	public final String lookupMessage(int error) {
		String errMsg = super.lookupMessage(error);
		if (errMsg != null) {
			return errMsg;
		}
		switch (error) {
		case -63502:
			return "本地识别没有初始化";
		default:
			// Only codes at or below -63600 reach the generic local message; for example, -63700
			// gets it and -63550 gets null.
			if (error > -63999 && error > -63600) {
				return null;
			}
			return "本地识别错误";
		}
	}

	@Override
	public final int normalizeError(int err) {
		// Unlisted codes are returned unchanged; for example, -40002 becomes -50006 and -10009
		// becomes -10001.
		switch (err) {
		case -70002:
		case -70001:
		case -10009:
		case -10008:
		case -10007:
		case -10006:
		case -10005:
		case -10004:
		case -10001:
			err = -10001;
			break;
		case -63502:
			err = -63502;
			break;
		case -50011:
		case -50010:
		case -50009:
		case -50008:
		case -50007:
		case -50006:
		case -50005:
		case -50004:
		case -50003:
		case -50002:
		case -50001:
		case -40003:
		case -40002:
		case -40001:
			err = -50006;
			break;
		case -30004:
		case -30003:
			err = -30003;
			break;
		case -20008:
		case -20007:
		case -20006:
		case -20005:
		case -20004:
		case -20003:
		case -20002:
		case -20001:
			err = -20001;
			break;
		}
		return err;
	}
}
