/*
 * Subclass of UscLogger that adds no members of its own.
 */
package cn.gardario.asrfix;

import cn.gardario.asr.punctuation.UscLogger;

public final class AsrFixLogger extends UscLogger {
}
