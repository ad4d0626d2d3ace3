package com.umeng.common.util;

/**
 * Stand-in for a string helper of the Umeng common SDK (not available): d(String) tells an empty
 * string.
 */
public class g {

    public static boolean d(String s) {
        return s == null || s.length() == 0;
    }
}
