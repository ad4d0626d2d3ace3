/*
 * Posts params to a service path through one AsyncHttpClient built at class load. The method name
 * is appended to a fixed base and passed through AppConstants.serverUrl, and the handler receives
 * the response.
 */
package cn.gardario.ime.download;

import cn.gardario.ime.util.AppConstants;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public final class RequestSender {
	private static AsyncHttpClient sender;

	static {
		RequestSender.sender = new AsyncHttpClient();
	}

	public static void send(String method, RequestParams params,
			AsyncHttpResponseHandler handler) {
		String url = AppConstants.serverUrl("http://ime.speech.example:8080/ime/service" + method);
		RequestSender.sender.post(url, params, handler);
	}
}
