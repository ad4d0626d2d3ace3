package cn.gardario.ime.util;

import java.util.HashMap;

public final class MapHolder {
    public static final HashMap MAP = new ErrorCodeMap();
}
