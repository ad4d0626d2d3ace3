/*
 * Decides whether English text is a question by testing it against a fixed list of
 * case-insensitive regular expressions built once in the static initializer. The patterns cover
 * auxiliary-plus-pronoun inversions anywhere in the text, auxiliaries opening the text, and
 * question words at the start, at the end or before an auxiliary. choosePunctuation returns "?" on
 * the first pattern that matches and "." otherwise.
 */
package cn.gardario.asr.punctuation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 对英语疑问句的检测。
 *
 */
public final class EnglishQuestionDetector {

	/**
	 * Raw list of compiled patterns; choosePunctuation casts each element back to Pattern, so only
	 * Pattern objects may be added.
	 */
	public static List patterns = new ArrayList();

	static {

		String setA = "should|should not|shouldn't|ought to|ought not to|oughtn't|may|may not|mayn't|need|need not|needn't|must|must not|mustn't|were|were not|weren't|could|could not"
				+ "|couldn't|will|will not|won't|are|are not|aren't|can|can not|can't|have|have not|haven't|had|had not|hadn't|do|do not|don't|did|did not|didn't|shall|shall not|shan't";
		String setB = "you|we|I|they";
		// The first pattern of each pair needs a space and more text after the pronoun; the second
		// matches the pronoun at the very end, e.g. "can you".
		patterns.add(Pattern.compile("(" + setA + ") (" + setB + ") .*", Pattern.CASE_INSENSITIVE));
		patterns.add(Pattern.compile("(" + setA + ") (" + setB + ")$", Pattern.CASE_INSENSITIVE));

		setA = "am|am not|ain't";
		setB = "i";
		patterns.add(Pattern.compile("(" + setA + ") (" + setB + ") .*", Pattern.CASE_INSENSITIVE));
		patterns.add(Pattern.compile("(" + setA + ") (" + setB + ")$", Pattern.CASE_INSENSITIVE));

		setA = "was|was not|wasn't|is|is not|isn't|has|has not|hasn't|can|can not|can't|does|does not|doesn't|did|did not|didn't|had|had not|hadn't";
		setB = "it|he|she";

		patterns.add(Pattern.compile("(" + setA + ") (" + setB + ") .*", Pattern.CASE_INSENSITIVE));
		patterns.add(Pattern.compile("(" + setA + ") (" + setB + ")$", Pattern.CASE_INSENSITIVE));

		setA = "has|has not|hasn't|can|can not|can't|does|does not|doesn't|did|did not|didn't|had|had not|hadn't";
		// Anchored to the start, so "does anyone know" matches while the same words mid-sentence
		// do not.
		patterns.add(Pattern.compile("^(" + setA + ") ", Pattern.CASE_INSENSITIVE));
		setA = "has|has not|hasn't|can|can not|can't|does|does not|doesn't|did|did not|didn't|had|had not|hadn't";
		patterns.add(Pattern.compile("^(" + setA + ") (that) ", Pattern.CASE_INSENSITIVE));

		setA = "who|when|what|where|which|how|why|how much|how many|how long|how old|what's|what is";
		patterns.add(Pattern.compile("^(" + setA + ") ", Pattern.CASE_INSENSITIVE));
		// The question word at the very end.
		patterns.add(Pattern.compile("(why|how much|how many|how long|how old)$", Pattern.CASE_INSENSITIVE));

		setA = "who|when|what|where|which|how|why|how much|how many|how long|how old|what's";
		setB = "do|did|is|have|had|had not";
		// Unanchored, so with find() "tell me what did he say" matches at "what did ".
		patterns.add(Pattern.compile("(" + setA + ") (" + setB + ") .*", Pattern.CASE_INSENSITIVE));
		patterns.add(Pattern.compile("(" + setA + ") (" + setB + ") ", Pattern.CASE_INSENSITIVE));

	}

	/**
	 * 选择合适的英文标点符号
	 * 
	 * @param sequence input sentence
	 * @return
	 */
	public static String choosePunctuation(String sequence) {
		// Patterns are tried in insertion order and the loop stops at the first find.
		Matcher match = null;
		Iterator it = patterns.iterator();
		while (it.hasNext()) {
			Pattern pattern = (Pattern) it.next();
			match = pattern.matcher(sequence);
			if (match.find()) {
				return "?";
			}

		}
		// An empty sequence matches no pattern, since every pattern needs literal text, so it gets
		// ".".
		return ".";
	}

}
