package cn.gardario.asr.punctuation;

/**
 * 粤语标点处理器
 *
 */
public final class CantonesePunctuator extends PunctuationProcessor {

	public CantonesePunctuator() {
		// Only the question pattern differs; the comma and end marks come from the base
		// constructor, which runs first. 咩, 嗎, 乜野 or 乜 at the end, or 点解 at the start.
		this.questionRegex = "((咩|嗎|乜野|乜)$|^(点解))";
	}

	@Override
	protected final void initPunctuation() {
		this.questionRegex = "((咩|嗎|乜野|乜)$|^(点解))";
	}

	@Override
	public final PunctuationProcessor newInstance() {
		return new CantonesePunctuator();
	}

	@Override
	public final Object clone() {
		return new CantonesePunctuator();
	}
}
