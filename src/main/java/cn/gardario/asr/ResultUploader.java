package cn.gardario.asr;

import java.util.Map;

/**
 * Uploads the user's vocabulary (e.g. contact names) to the recognition server.
 */
public final class ResultUploader {

	private RecognizerEvents listener = null;

	public final void setListener(RecognizerEvents listener) {
		this.listener = listener;
	}

	public final void upload(String serverAddress, Map params) {
	}
}
