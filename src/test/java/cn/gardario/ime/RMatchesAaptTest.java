/*
 * Reads the R.java that aapt generated into target/aapt-gen and checks each int and int[] field it
 * declares against the field of the same name in the compiled R. The last class header seen names
 * the nested R class for the field lines that follow it, so the file is read strictly line by line
 * in order.
 */
package cn.gardario.ime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/** Every id aapt assigns (its -J output, never compiled) is the value R holds under that name. */
public class RMatchesAaptTest {

    /**
     * Fails on the first field whose value differs. The assertion message names it as type.name,
     * for example "id.topbar_voice".
     */
    @Test
    public void rHoldsAaptIds() throws Exception {
        String gen = new String(Files.readAllBytes(Paths.get("target/aapt-gen/R.java")), "UTF-8");
        int checked = 0;
        String type = null;
        for (String line : gen.split("\n")) {
            Matcher c = Pattern.compile("public static final class (\\w+)").matcher(line);
            if (c.find()) {
                type = c.group(1);
                continue;
            }
            // Group 1 is "[]" for an array and group 2 is the name. Group 4 is the value text
            // without its braces: "public static final int[] a = {0x7f010000, 0x7f010001};" gives
            // "0x7f010000, 0x7f010001".
            Matcher f = Pattern.compile("public static final int(\\[\\])? (\\w+)\\s*=\\s*(\\{?)([^;]*?)\\}?;").matcher(line);
            if (!f.find()) {
                continue;
            }
            Object ours = Class.forName("cn.gardario.ime.R$" + type).getField(f.group(2)).get(null);
            if (f.group(1) != null) {
                // An empty brace pair is turned into an empty array here. Splitting it would yield
                // one blank part, which Integer.decode would reject.
                String[] parts = f.group(4).trim().isEmpty() ? new String[0] : f.group(4).split(",");
                int[] want = new int[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    // Integer.decode reads the 0x hex form that aapt writes, as well as plain
                    // decimal.
                    want[i] = Integer.decode(parts[i].trim());
                }
                assertArrayEquals(type + "." + f.group(2), want, (int[]) ours);
            } else {
                assertEquals(type + "." + f.group(2), (int) Integer.decode(f.group(4).trim()), ours);
            }
            checked++;
        }
        // Without this check, a missing class line or a regex that matched nothing would let the
        // test pass while checking no field at all.
        assertEquals(true, checked > 0);
    }
}
