/*
 * Converts dp and sp to pixels with the app's display density and formats byte counts with decimal
 * prefixes.
 */
package cn.gardario.ime.util;

import cn.gardario.ime.App;

public final class DisplayUtil {
    private static DisplayUtil instance = null;
    public static final float density = App.getInstance().getDensity();

    public static int dp2px(float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 6 dp at density 2.75 is
        // 16.5 + 0.5, giving 17.
        return (int) (dp * density + 0.5f);
    }

    public static float sp2px(float sp) {
        final float scale = App.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    public static String formatFileSize(long size) {
        String result = size + " B";
        if (size >= 1000) {
            // Picks the power of 1000, e.g. 1,500,000 bytes gives index 2 and "1.5 MB"; sizes
            // under 1000 stay in plain bytes.
            int index = (int) (Math.log(size) / Math.log(1000));
            String prefixes = "kMGTPE";
            result = String.format("%.1f %sB", size / Math.pow(1000, index), prefixes.charAt(index - 1) + "");
        }
        return result;
    }

}
