/*
 * Holds one shared error message map, an ErrorCodeMap created at class load.
 */
package cn.gardario.ime.util;

import java.util.HashMap;

public final class MapHolder {
    public static final HashMap ERROR_MESSAGES = new ErrorCodeMap();
}
