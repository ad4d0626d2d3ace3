/*
 * Manages one native user-data compiler handle: open replaces any previous handle and reloads the
 * space-separated tag list, compile uses the handle, and close destroys it.
 */
package cn.gardario.asrfix;

public final class UserDataCompiler {

	private long handle = 0;
	/**
	 * Static, so all instances share the tag list and any call to open clears it.
	 */
	public static String[] tags = null;

	public final boolean open(String dir) {
		close();
		tags = null;
		handle = JniAsrFix.initUserDataCompiler(dir);
		if (handle != 0) {
			if (handle != 0) {
				tags = null;
				String tagsInfo = JniAsrFix.getTagsInfo(handle);
				if (tagsInfo != null) {
					tags = tagsInfo.split(" ");
				}
			}
			return true;
		} else if (handle != 0) {
			return false;
		}
		return false;
	}

	public final int compile(String compileInputInfoPath,
			String compileInputConfig) {
		// -1 means no handle is open.
		int value = -1;
		if (handle != 0) {
			value = JniAsrFix.compileUserInfo(handle, compileInputInfoPath,
					compileInputConfig);
		}
		return value;
	}

	public final void close() {
		if (handle != 0) {
			JniAsrFix.destroyUserDataCompiler(handle);
			handle = 0;
		}
	}

}
