/*
 * Pieces are fed to each language's processor as the recogniser sends them: every piece but the
 * last through punctuate, the last through flush. Each test checks the joined output.
 */
package cn.gardario.asr.punctuation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The punctuation the recogniser adds to the server's pieces of text, per language. */
@RunWith(RobolectricTestRunner.class)
public class PunctuatorTest {

    /** The pieces as the server sends them: partial ones, then the final one. */
    private static String run(PunctuationProcessor p, String... pieces) {
        StringBuilder out = new StringBuilder();
        // A single piece goes only to flush.
        for (int i = 0; i + 1 < pieces.length; i++) {
            out.append(p.punctuate(pieces[i]));
        }
        return out.append(p.flush(pieces[pieces.length - 1])).toString();
    }

    @Test
    public void chinesePausesBecomeCommasAndTheEndMarkFollowsTheSentence() {
        assertEquals("今天，朋友见面吗？", run(new ChinesePunctuator(), "今天<SIL>", "朋友", "见面吗"));
        // Sentence tags are removed and a pause between pieces becomes a comma.
        assertEquals("你好，世界。", run(new ChinesePunctuator(), "<s>你好</s></s>", "世界"));
        // An empty final piece after a pause ends the sentence with a full stop, not a comma.
        assertEquals("你好。", run(new ChinesePunctuator(), "你好<SIL>", ""));
        assertEquals("你好吗？", run(new ChinesePunctuator(), "你好吗<SIL>", ""));
        // A leading pause adds nothing.
        assertEquals("你好。", run(new ChinesePunctuator(), "<SIL>你好"));
        assertEquals("请问，明天见面？", run(new ChinesePunctuator(), "请问<SIL>", "明天见面"));
    }

    @Test
    public void englishIsCapitalisedSpacedAndAsksWithItsQuestionWords() {
        assertEquals("Hello world.", run(new EnglishPunctuator(), "hello", "world"));
        assertEquals("Hello.", run(new EnglishPunctuator(), "hello<SIL>", ""));
        // Text opening with a bracket is not capitalised.
        assertEquals("(hello) world.", run(new EnglishPunctuator(), "(hello)", "world"));
        assertEquals("How are you?", run(new EnglishPunctuator(), "how are", "you"));
        assertEquals("Won't you come?", run(new EnglishPunctuator(), "won't you come"));
        // Only the first letter is raised; a lone "i" stays lower case.
        assertEquals("That's why i left.", run(new EnglishPunctuator(), "that's why i left"));
    }

    @Test
    public void cantoneseAsksWithItsOwnQuestionWords() {
        assertEquals("你食飯咩？", run(new CantonesePunctuator(), "你食飯咩"));
        assertEquals("点解，唔去？", run(new CantonesePunctuator(), "点解<SIL>", "唔去"));
        // Without a question word the sentence ends in a full stop.
        assertEquals("佢係邊個野。", run(new CantonesePunctuator(), "佢係邊個野"));
    }
}
