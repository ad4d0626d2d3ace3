/*
 * Configures the base punctuator with full-width Chinese comma, question mark and period plus a
 * question pattern; newInstance and clone each return a new object with empty pending and history.
 */
package cn.gardario.asr.punctuation;

/**
 * 中文标点管理器。
 *
 */
public final class ChinesePunctuator extends PunctuationProcessor {

	public ChinesePunctuator() {
		initPunctuation();
	}

	@Override
	protected final void initPunctuation() {
		comma = "，";
		doubleComma = "，，";
		questionMark = "？";
		period = "。";
		questionRegex = "([吗呢]$)|(^(请问)|(为(什么|啥))|(怎么))";
	}

	@Override
	public final PunctuationProcessor newInstance() {
		return new ChinesePunctuator();
	}

	@Override
	public final Object clone() {
		return new ChinesePunctuator();
	}
}
