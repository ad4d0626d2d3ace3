package cn.gardario.asr.punctuation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 标点管理器。
 *
 */
public class PunctuationProcessor {

	// 待输出的逗号
	protected String pending;
	
	// 已标点处理的结果
	protected String history;
	
	// 逗号
	protected String comma;
	
	// 双逗号
	protected String doubleComma;
	
	// 匹配疑问句的正则表达式
	protected String questionRegex;
	
	// 句末问号
	protected String questionMark;

	// 句末句号
	protected String period;

	// 以逗号开头的正则表达式
	protected String leadingCommaRegex;

	// 以逗号结束的正则表达式
	protected String trailingCommaRegex;
	
	// 未使用
	protected Pattern unusedPattern;

	// 以逗号开头
	protected Pattern leadingCommaPattern;

	// 以逗号结尾
	protected Pattern trailingCommaPattern;
	
	// 默认构造函数
	public PunctuationProcessor() {
		pending = "";
		history = "";
		comma = "，";
		doubleComma = "，，";
		questionMark = "？";
		period = "。";
		// The first alternative needs 吗 or 呢 as the last character; the others match 为什么, 为啥 or 怎么
		// anywhere, and 请问 only at the start. With find() on the whole history, a question word in
		// any earlier chunk makes the sentence a question.
		questionRegex = "([吗呢]$)|(^(请问)|(为(什么|啥))|(怎么))";
		leadingCommaRegex = "^" + comma;
		trailingCommaRegex = comma + "$";
		unusedPattern = null;
		// These patterns are compiled once from the comma set here, so a subclass that changes
		// comma later must recompile them itself.
		leadingCommaPattern = Pattern.compile(leadingCommaRegex);
		trailingCommaPattern = Pattern.compile(trailingCommaRegex);
	}

	// 初始化标点符号
	protected void initPunctuation() { }

	public PunctuationProcessor newInstance() {
		return new PunctuationProcessor();
	}
	
	/**
	 * 删除<s>等标记，并将</s>和<SIL>替换为逗号。
	 * @param result 当前的部分结果
	 * @return
	 */
	public final String normalize(String result) {
		if (result != null && !"".equals(result)) {
			Pattern angleBrackettedS = Pattern.compile("<s>|<unk>");
			Pattern angleBrackettedSIL = Pattern.compile("(</s>)+|<SIL>");
			Matcher matcher = angleBrackettedS.matcher(result);
			result = matcher.replaceAll("");
			matcher = angleBrackettedSIL.matcher(result);
			result = matcher.replaceAll(comma);
			Pattern consecutiveCommas = Pattern.compile(doubleComma);
			matcher = consecutiveCommas.matcher(result);
			result = matcher.replaceAll(comma);
			// When history already ends in a comma, a trailing comma on the new chunk is dropped
			// so that two pauses don't print two commas.
			if (endsWithComma(history)) {
				result = trailingCommaPattern.matcher(result).replaceAll("");
			}
		} else {
			result = "";
		}
		return result;
	}

	/**
	 * @param sequence
	 * @return true表示sequence以逗号结尾
	 */
	public final boolean endsWithComma(String sequence) {
		return "".equals(sequence) ? false : trailingCommaPattern.matcher(sequence).find();
	}
	
	/**
	 * 根据传过来的结果进行主处理。
	 * @param _result 待处理的部分结果
	 * @return
	 */
	public String punctuate(String _result) {
		String result = "";
		if (null == _result || "".equals(_result)) {
			return result;
		}
		_result = normalize(_result);
		// A leading comma is dropped at the start of a sentence, and also when a comma is already
		// pending, because the pending one will be printed ahead of this chunk.
		if ("".equals(history) || !"".equals(pending)) {
			_result = leadingCommaPattern.matcher(_result).replaceAll("");
		}
		history += _result;
		// A trailing comma is held back rather than printed, so if the next call is flush it
		// becomes the end mark instead of ", ." For example "你好，" returns "你好" and the next chunk
		// "吗" returns "，吗".
		if (endsWithComma(_result)) {
			// 以逗号结尾：去掉逗号，留待下次输出
			result = trailingCommaPattern.matcher(_result).replaceAll("");
			pending = comma;	// 放入待处理
		} else {
			// 不以逗号结尾
			result = pending + _result;	// 上次遗留 + 当前
			pending = "";
		}
		return result;
	}
	
	@Override
	public Object clone() {
		return newInstance();
	}

	/**
	 * 强制在句尾添加句末标点。
	 * @param result
	 * @return
	 */
	public String flush(String result) {
		Pattern eol = Pattern.compile("(" + trailingCommaRegex + ")");
		Matcher match = eol.matcher(normalize(result));
		result = match.replaceAll("");
		// If both the input and the history are empty there is nothing to finish, so no lone end
		// mark is returned.
		if ("".equals(result) && "".equals(history)) {
			return result;
		}
		if ("".equals(history) || !"".equals(pending)) {
			result = leadingCommaPattern.matcher(result).replaceAll("");
		}
		// The pending comma is dropped from the history too, so the end mark is chosen from the
		// sentence as printed.
		history = trailingCommaPattern.matcher(history + result).replaceAll("");
		// A pending comma goes out only ahead of more text; at the end the end mark takes its place.
		if (!"".equals(result)) {
			result = pending + result;
		}
		pending = "";
		result += endPunctuation(history);
		return result;
	}

	/**
	 * 标点符号匹配。
	 * @param history
	 * @return
	 */
	protected String endPunctuation(String history) {
		Pattern eol = Pattern.compile(questionRegex);
		Matcher match = eol.matcher(history);
		return match.find() ? questionMark : period;
	}

}
