package cn.gardario.asr;

/**
 * Parameters shared by the online and the local recognizer: server address, environment info,
 * language, end-of-speech timeout and the option flags.
 */
public final class AsrConfig {

	private static AsrConfig instance = null;

	public String serverAddress = "";
	public String environmentInfo = "";
	public String language = "chinese";
	public int timeout = 1000;
	public boolean debugMode = false;
	private boolean enabled = false;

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
}
