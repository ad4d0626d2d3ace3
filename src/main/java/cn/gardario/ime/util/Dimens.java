/*
 * Padding and line widths in pixels, converted from dp when first accessed.
 */
package cn.gardario.ime.util;

public interface Dimens {

    public final static int PADDING_LARGE_DP = DisplayUtil.dp2px(12);
    public final static int PADDING_SMALL_DP = DisplayUtil.dp2px(6);

    public final static int LINE_WIDTH_DP = DisplayUtil.dp2px(1);

}
