package cn.gardario.asr;

/**
 * Parameters shared by the online and the local recognizer: server address, environment info,
 * language, end-of-speech timeout and the option flags.
 */
public final class AsrConfig {

	/**
	 * Created lazily by getInstance(); every caller shares this one object and writes its public
	 * fields directly.
	 */
	private static AsrConfig instance = null;

	public String serverAddress = "";
	public String environmentInfo = "";
	public String language = "chinese";
	public int timeout = 1000;
	public boolean debugMode = false;
	private boolean enabled = false;

	/**
	 * Synchronized so that two threads calling it first cannot create two instances.
	 */
	public static synchronized AsrConfig getInstance() {
		if (instance == null) {
			instance = new AsrConfig();
		}
		return instance;
	}

	public final void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * System property that points the online recognizer at a server, e.g. "127.0.0.1:8080" or
	 * "http://127.0.0.1:8080"; when it is not set the given address is used as it is.
	 */
	public static final String SERVER_PROPERTY = "gardario.asr.server";

	/**
	 * Base URL of the recognition server for the given address (the setting wins over it).
	 */
	public static String serverUrl(String address) {
		String url = System.getProperty(SERVER_PROPERTY, address);
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = "http://" + url;
		}
		while (url.endsWith("/")) {
			url = url.substring(0, url.length() - 1);
		}
		return url;
	}
}
