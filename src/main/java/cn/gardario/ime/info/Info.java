/*
 * Mutable holder for a name, a value and two integer parts.
 */
package cn.gardario.ime.info;

/**
 * 信息项
 */
public final class Info {

    public String name = "";
    public String value = "";

    public int major = 0;
    public int minor = 0;

}
