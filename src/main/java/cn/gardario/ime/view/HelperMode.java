/*
 * Names the helper-bar modes with integer codes. fromCode maps a code back to its constant and
 * throws IllegalArgumentException for any code that matches none of the four.
 */
package cn.gardario.ime.view;

public enum HelperMode
{
    WWW(0), MAIL(1), PASSWORD(2), PASSWORD_SHIFT(3);

    int code;

    private HelperMode(int code)
    {
        this.code = code;
    }

    static HelperMode fromCode(int code)
    {
        for (HelperMode helpMode : values())
            if (helpMode.code == code)
                return helpMode;

        throw new IllegalArgumentException();
    }
}
