/*
 * Punctuates streamed English recognition results. Each punctuate call normalizes a partial
 * result, capitalizes the first letter of a sentence, holds back a trailing comma until more text
 * arrives, and joins pieces with spaces, appending what it returns to history. flush emits the
 * last piece and ends it with a question mark or period that EnglishQuestionDetector chooses from
 * the whole history.
 */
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
		// Built before initPunctuation runs, which recompiles the comma patterns with ",".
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
				result = result.substring(0, 1).toUpperCase() + result.substring(1);
			}
			// At sentence start, or when a comma is already pending, a leading comma is dropped so
			// two commas never print in a row.
			if ("".equals(history) || !"".equals(pending)) {
				result = leadingCommaPattern.matcher(result).replaceAll("");
			}
			// A trailing comma is withheld and stored in pending; it is written in front of the
			// next non-comma-ending piece instead.
			if (endsWithComma(result)) {
				result = trailingCommaPattern.matcher(result).replaceAll("");
				pending = comma;
			} else {
				result = pending + result;
				pending = "";
			}
			result = result.trim();
			// The separating space is added only after earlier output and only for a non-empty
			// piece.
			if (!"".equals(history) && !"".equals(result)) {
				result = " " + result;
			}
			// Collapses the space before a pending comma, e.g. " ,how are you" becomes ",how are
			// you".
			result = spaceCommaPattern.matcher(result).replaceAll(",");
		}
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
		leadingCommaPattern = Pattern.compile(leadingCommaRegex);
		trailingCommaPattern = Pattern.compile(trailingCommaRegex);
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
		Matcher match = eol.matcher(normalize(result == null ? null : result.trim()));
		result = match.replaceAll("");
		if ("".equals(history) && !"".equals(result)) {
			result = result.substring(0, 1).toUpperCase() + result.substring(1);
		}
		// With no prior output and nothing left after normalizing, returns "" without any end
		// mark.
		if ("".equals(history) && "".equals(result)) {
			return result;
		}
		if ("".equals(history) || !"".equals(pending)) {
			result = leadingCommaPattern.matcher(result).replaceAll("");
		}
		result = result.trim();
		// A pending comma goes out only ahead of more text; at the end the end mark takes its place.
		if (!"".equals(history) && !"".equals(result)) {
			result = pending + result;
		}
		pending = "";
		if (!"".equals(history) && !"".equals(result)) {
			result = " " + result;
		}
		// history is updated but not cleared here, so later calls still see this turn's text.
		history += result;
		result = spaceCommaPattern.matcher(result).replaceAll(",");

		// The end mark depends on the whole history, so an earlier question opening makes this
		// piece end with "?".
		result += EnglishQuestionDetector.choosePunctuation(history);
		return result;
	}
	@Override
	protected final String endPunctuation(String history) {
		return EnglishQuestionDetector.choosePunctuation(history);
	}
}
