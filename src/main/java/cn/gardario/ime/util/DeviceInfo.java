/*
 * Gathers device, network and build facts as static values and text reports. init caches system
 * services, the package name, the network operator, a device identifier and the model once.
 * isNetworkAvailable and isWifiAvailable use the cached ConnectivityManager, so init must run
 * before them. The CPU, memory and NEON helpers read /proc and /sys files. getDeviceReport and
 * getBriefInfo join these with version, build, channel and recognizer data into text.
 */
package cn.gardario.ime.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import cn.gardario.ime.App;
import cn.gardario.ime.R;
import cn.gardario.ime.SpeechRecognizer;

import com.mibebex.input.ime.Py2Word;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DeviceInfo {

    /**
     * Guards init so the static fields are filled only on the first call.
     */
    private static boolean initialized = false;
    public static String imei = "";
    public static String operator = "";
    public static String packageName = "";
    public static String model = "";
    public static TelephonyManager telephonyManager;
    public static ConnectivityManager connectivityManager;
    /**
     * Mobile NetworkInfo captured once in init and not refreshed afterwards.
     */
    public static NetworkInfo mobileNetworkInfo;
    /**
     * Caches only a positive result; while false, each hasNeon call scans /proc/cpuinfo again.
     */
    public static boolean neonSupported = false;

    public static void init(Context context) {
        if (!initialized) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (connectivityManager != null) {
                mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            }

            packageName = context.getPackageName();

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            operator = tm.getNetworkOperator();
            // A null or empty operator code becomes "0", so after init the field is never empty.
            if (operator == null || "".equals(operator)) {
                operator = "0";
            }

            imei = getImei(context);
            model = Build.MODEL;

            initialized = true;
        }

    }

    /**
     * True when the active network of any type is available; connectivityManager stays null until
     * init runs.
     */
    public static boolean isNetworkAvailable() {
        boolean available = false;
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.isAvailable()) {
                available = true;
            }
        }
        return available;
    }

    /**
     * Tries the telephony device ID, then ANDROID_ID, then the Wi-Fi MAC address. It falls back
     * whenever the previous value is null, empty or the checked 15-zero ID. With no Wi-Fi
     * connection info it returns the fixed text "unknow android device".
     */
    private static String getImei(Context context) {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String d = tm.getDeviceId();
        if (d == null || "".equals(d) || d.equals("000000000000000")) {
            d = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (d == null || "".equals(d) || d.equals("000000000000000")) {
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    d = info.getMacAddress();
                } else {
                    d = "unknow android device";
                }
            }
        }
        return d;
    }

    /**
     * Unlike isNetworkAvailable, looks at the Wi-Fi network only and requires it to be connected,
     * not just available.
     */
    public static boolean isWifiAvailable() {
        boolean available = false;
        NetworkInfo activeNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.isConnected()) {
                available = true;
            }
        }
        return available;
    }

    /**
     * Runs cat on cpu0's cpuinfo_max_freq, which holds kHz, and divides by 1000, e.g. 1804800
     * gives 1804 MHz; if the command, read or parse fails, the 500 default is kept.
     */
    public static int getCpuFreqMhz() {
        int freq = 500;
        try {
            String[] args = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
            ProcessBuilder cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[24];
            String result = "";
            // Each read appends all 24 buffer chars, and the trim below strips the zero chars left
            // after the value.
            while (in.read(re) != -1) {
                result = result + new String(re);
            }
            in.close();
            freq = Integer.valueOf(result.trim()) / 1000;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return freq;
    }

    /**
     * Counts entries under /sys/devices/system/cpu that CpuDirFilter accepts; any failure,
     * including a null listing, leaves the count at 1.
     */
    public static int getCpuCount() {
        int count = 1;
        try {
            count = new File("/sys/devices/system/cpu/").listFiles(new CpuDirFilter()).length;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return count;
    }

    /**
     * Sets the flag when a line starting with "Features" contains "neon" anywhere in it; the match
     * is case-sensitive.
     */
    public static boolean hasNeon() {
        if (neonSupported) {
            return neonSupported;
        }
        try {
            Pattern PROCESSOR_PATTERN = Pattern.compile("^Features");
            Pattern FEATURES_PATTERN = Pattern.compile("neon");
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr);
            String line;
            while ((line = br.readLine()) != null) {
                Matcher processorMatcher = PROCESSOR_PATTERN.matcher(line);
                if (processorMatcher.find()) {
                    Matcher featuresMatcher = FEATURES_PATTERN.matcher(line);
                    if (featuresMatcher.find()) {
                        DeviceInfo.neonSupported = true;
                    }
                }
            }
            fr.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return neonSupported;
    }

    /**
     * Builds a multi-section text report with Chinese section headings, putting a space after each
     * key=value pair. It starts a process and reads /proc files, so it blocks. imei comes from the
     * field that init fills, so it is empty if init has not run.
     */
    public static String getDeviceReport() {
        StringBuffer report = new StringBuffer();
        report.append("发布信息:\n");
        report.append("app_version_name=" + DeviceInfo.getVersionName()).append(" ");
        report.append("app_version_code=" + DeviceInfo.getVersionCode()).append(" ");
        report.append("version_annotation=" + App.getInstance().getString(R.string.version_annotation)).append(" ");

        report.append("\n编译信息:\n");
        report.append("build_code=" + App.getInstance().getString(R.string.build_code)).append(" ");
        report.append("build_time=" + App.getInstance().getString(R.string.build_time)).append(" ");
        report.append("build_annotation=" + App.getInstance().getString(R.string.build_annotation)).append(" ");

        report.append("\n调试信息:\n");
        // FLAG_DEBUGGABLE reflects the manifest's debuggable attribute; it is shown next to the
        // DebugConfig flags for comparison.
        boolean mfDebug = (App.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        StringBuilder buildSetting = new StringBuilder();
        buildSetting.append("Manifast Debugable = " + mfDebug + "\n");
        buildSetting.append("BuildSetting DEBUG = " + DebugConfig.DEBUG + "\n");
        buildSetting.append("BuildSetting DEBUG_PERFORMANCE = " + DebugConfig.DEBUG_PERFORMANCE + "\n");
        buildSetting.append("BuildSetting DEBUG_WRITE_ERR_LOG = " + DebugConfig.DEBUG_WRITE_ERR_LOG + "\n");
        buildSetting.append("BuildSetting DEBUG_WRITE_LOG = " + DebugConfig.DEBUG_WRITE_LOG + "\n");
        report.append(buildSetting.toString());

        report.append("\n渠道信息:\n");
        report.append("umeng_channel=" + DeviceInfo.getUmengChannel()).append(" ");

        report.append("\n内核信息:\n");
        report.append("kernal_version=" + Py2Word.getInstance().GetKernalVersion()).append(" ");

        report.append("\nusc_version:");
        report.append(SpeechRecognizer.getInstance().getVersion());

        report.append("\nMetricsInfo:");
        report.append("\n");
        Display display = ((WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        report.append(dm.toString()).append("\n");

        report.append("\n设备信息:\n");
        StringBuffer content = new StringBuffer();
        content.append("model=" + Build.MODEL).append(" ");
        content.append("imei=" + DeviceInfo.imei).append(" ");
        content.append("sdk_int=" + Build.VERSION.SDK_INT).append(" ");
        content.append("\n");
        content.append("cpu_name=" + getCpuName()).append(" ");
        content.append("cpu_freq=" + getCpuFreqMhz()).append(" ");
        content.append("mem_tolal=" + getMemTotalKb()).append(" ");
        ActivityManager am = (ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mInfo);
        // availMem is in bytes; dividing by 1024 gives kB, the same unit as mem_tolal.
        content.append("mem_unused=" + mInfo.availMem / 1024).append(" ");
        report.append(content.toString()).append(" ");

        return report.toString();
    }

    /**
     * Returns an empty string if the package lookup fails.
     */
    public static String getVersionName() {
        String ver = "";
        PackageManager pm = App.getInstance().getPackageManager();
        try {
            ver = pm.getPackageInfo(App.getInstance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ver;
    }

    /**
     * Short semicolon-separated summary; unlike getDeviceReport, it reads the identifier fresh
     * through getImei instead of using the cached field.
     */
    public static String getBriefInfo() {
        StringBuilder info = new StringBuilder();
        info.append("version_name=").append(DeviceInfo.getVersionName()).append(";");
        info.append("version_code=").append(DeviceInfo.getVersionCode()).append(";");
        info.append("imei=").append(DeviceInfo.getImei(App.getInstance())).append(";");
        info.append("model=").append(Build.MODEL).append(";");
        return info.toString();
    }

    /**
     * Reads only the first line of /proc/meminfo, which is MemTotal, and parses the number between
     * ':' and 'k', e.g. "MemTotal:  3881212 kB" gives 3881212.
     */
    private static long getMemTotalKb() {
        BufferedReader reader = null;
        String s = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/meminfo"), 8);
            s = reader.readLine();
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return Integer.parseInt(s.substring(s.indexOf(':') + 1, s.indexOf('k')).trim());
    }

    /**
     * Reads all of /proc/cpuinfo and returns the text after the first colon followed by
     * whitespace, up to the end of that line. For example, "Processor\t: AArch64 Processor rev 4"
     * gives "AArch64 Processor rev 4". Returns null when the file can't be read.
     */
    private static String getCpuName() {
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr);
            String text = "";
            String line;
            while ((line = br.readLine()) != null) {
                text += line + "\n";
            }
            fr.close();
            return text.split(":\\s+", 2)[1].split("\n", 2)[0];
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static int getVersionCode() {
        int code = 0;
        PackageManager pm = App.getInstance().getPackageManager();
        try {
            code = pm.getPackageInfo(App.getInstance().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Reads UMENG_CHANNEL from the manifest meta-data. When it is not stored as a string, the int
     * value is used as text, which is "0" if the key is absent.
     */
    private static String getUmengChannel() {
        String ch = "";
        try {
            ApplicationInfo appInfo = App.getInstance().getPackageManager().getApplicationInfo(App.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            ch = appInfo.metaData.getString("UMENG_CHANNEL");
            if (ch == null) {
                ch = appInfo.metaData.getInt("UMENG_CHANNEL") + "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ch;
    }
}
