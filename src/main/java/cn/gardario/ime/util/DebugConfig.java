package cn.gardario.ime.util;

/**
 * Debug switches of the build; all off in a release.
 */
public final class DebugConfig {

	/** Debug logs and toasts. */
	public static boolean DEBUG = false;

	/** Timing logs. */
	public static boolean DEBUG_PERFORMANCE = false;

	/** Error log written to Logger.ERR_FILE (with DEBUG). */
	public static boolean DEBUG_WRITE_ERR_LOG = false;

	/** Debug log written to Logger.LOG_FILE (with DEBUG). */
	public static boolean DEBUG_WRITE_LOG = false;

	/** Option passed to the recogniser's setAsrOption. */
	public static boolean ASR_OPTION_ENABLED = false;
}
