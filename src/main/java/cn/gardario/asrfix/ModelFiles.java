package cn.gardario.asrfix;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The local engine's model directory: its files, their check, and the user vocabulary compiled
 * into it.
 */
public final class ModelFiles {

	/**
	 * This context is static and shared by every instance; setContext replaces it for all of them.
	 */
	private static Context context = null;

	/**
	 * Assets folder of the model files bundled with the app.
	 */
	private static final String ASSET_DIR = "asrfix";

	/**
	 * Input of the user data compiler: one line "TAG\tword" per word.
	 */
	private static final String USER_INFO = "user_info.txt";

	/**
	 * Output of the user data compiler, read by the engine with the model.
	 */
	private static final String USER_DATA = "user.dat";

	public String path;
	public boolean loaded = false;

	public ModelFiles(String dir) {
		// The trailing "/" lets path + USER_DATA form a valid file path.
		this.path = dir + "/";
	}

	public static void setContext(Context ctx) {
		context = ctx;
	}

	public static boolean checkCrc(String dir) {
		return JniAsrFix.isCrcValid(dir);
	}

	/**
	 * Copies the bundled model files into path; files already there are kept.
	 */
	public final void extract(Context ctx) {
		try {
			String[] names = ctx.getAssets().list(ASSET_DIR);
			if (names == null || names.length == 0) {
				return;
			}
			new File(path).mkdirs();
			for (String name : names) {
				File target = new File(path, name);
				// Only missing files are copied; an existing file is left as it is, whatever its
				// content.
				if (target.exists()) {
					continue;
				}
				InputStream in = ctx.getAssets().open(ASSET_DIR + "/" + name);
				OutputStream out = new FileOutputStream(target);
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
				}
				out.close();
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Compiles the user vocabulary, e.g. {"NAME" → names}; 0 or -200 means the engine must reload.
	 */
	public final int compile(Map words) {
		UserDataCompiler compiler = new UserDataCompiler();
		// The compiler is opened on the model directory and always closed in the finally block,
		// including on the -1 return.
		compiler.open(path);
		try {
			StringBuilder info = new StringBuilder();
			Iterator it = words.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				List list = (List) entry.getValue();
				// A type with a null or empty list writes no line, whereas ResultUploader sends an
				// empty line for it.
				if (list == null) {
					continue;
				}
				for (Object word : list) {
					info.append(entry.getKey()).append('\t').append(word).append('\n');
				}
			}
			File infoFile = new File(path, USER_INFO);
			try {
				OutputStream out = new FileOutputStream(infoFile);
				out.write(info.toString().getBytes("UTF-8"));
				out.close();
			} catch (IOException e) {
				// -1 means user_info.txt could not be written, and no compile is attempted.
				return -1;
			}
			// The compiler reads path/user_info.txt and writes path/user.dat.
			return compiler.compile(infoFile.getPath(), path + USER_DATA);
		} finally {
			compiler.close();
		}
	}
}
