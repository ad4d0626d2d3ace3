/*
 * Accepts a file only when its name is exactly "cpu" followed by one or more decimal digits.
 */
package cn.gardario.ime.util;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * 只接受 /sys/devices/system/cpu/ 下的 cpu0、cpu1 ... 目录，用于统计CPU核数
 */
public final class CpuDirFilter implements FileFilter {

    @Override
    public boolean accept(File pathname) {
        // The whole name must match, so names such as "cpufreq" are rejected.
        return Pattern.matches("cpu[0-9]+", pathname.getName());
    }
}
