/*
 * Listener for the mixed recognizers; onResult receives engine errors as UscError values,
 * including code 0.
 */
package cn.gardario.asr.recognizer;

import cn.gardario.asr.AsrListener;
import cn.gardario.core.UscError;

public interface RecognizerListener extends AsrListener {

	void onResult(UscError result);

	void onPartialResult(String result, boolean isLast);

	void onError(UscError error);

}
