package cn.gardario.asr.punctuation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 英文处理器。
 *
 */
public final class EnglishPunctuator extends PunctuationProcessor {

	// 空格加逗号
	protected Pattern spaceCommaPattern;

	public EnglishPunctuator() {
		// Built before initPunctuation runs. The leading and trailing comma patterns were already
		// compiled by the base constructor with "，", so they never match ",".
		spaceCommaPattern = Pattern.compile(" ,");
		initPunctuation();
	}

	@Override
	public final String punctuate(String result) {
		if (result == null || "".equals(result)) {
			return "";
		} else {
			result = normalize(result.trim());
			if ("".equals(history) && !"".equals(result)) {
				// 首字母大写
				result = result.replaceFirst(result.substring(0, 1), result.substring(0, 1).toUpperCase());
			}
			if ("".equals(history) || !"".equals(pending)) {
				result = leadingCommaPattern.matcher(result).replaceAll("");
			}
			if (endsWithComma(result)) {
				result = trailingCommaPattern.matcher(result).replaceAll("");
				pending = comma;
			} else {
				result = pending + result;
				pending = "";
			}
			result = result.trim();
			if (!"".equals(history) && !"".equals(result)) {
				// Every chunk after the first gets a single space in front of it; a space before a
				// comma is then folded away.
				result = " " + result;
			}
			result = spaceCommaPattern.matcher(result).replaceAll(",");
		}
		// Unlike the base class, history takes the final output, including the leading space and
		// pending comma.
		history += result;
		return result;
	}
	
	@Override
	protected final void initPunctuation() {
		comma = ",";
		questionMark = "?";
		period = ".";
		doubleComma = ",,";
		leadingCommaRegex = "^" + comma;
		trailingCommaRegex = comma + "$";
	};
	
	@Override
	public final PunctuationProcessor newInstance() {
		return new EnglishPunctuator();
	}

	@Override
	public final Object clone() {
		return new EnglishPunctuator();
	}
	
	@Override
	public final String flush(String result) {
		Pattern eol = Pattern.compile("(" + trailingCommaRegex + ")");
		// This trim throws on null, whereas punctuate returns "" for null.
		Matcher match = eol.matcher(normalize(result.trim()));
		result = match.replaceAll("");
		if ("".equals(history) && !"".equals(result)) {
			result = result.replaceFirst(result.substring(0, 1), result.substring(0, 1).toUpperCase());
		}
		if ("".equals(history) && "".equals(result)) {
			return result;
		}
		if ("".equals(history) || !"".equals(pending)) {
			result = leadingCommaPattern.matcher(result).replaceAll("");
		}
		result = result.trim();
		if (!"".equals(history)) {
			result = pending + result;
			pending = "";
		}
		if (!"".equals(history) && !"".equals(result)) {
			result = " " + result;
		}
		history += result;
		result = spaceCommaPattern.matcher(result).replaceAll(",");

		// The end mark is chosen from the whole sentence, not just from this last chunk.
		result += EnglishQuestionDetector.choosePunctuation(history);
		return result;
	}
	@Override
	protected final String endPunctuation(String history) {
		return EnglishQuestionDetector.choosePunctuation(history);
	}
}
