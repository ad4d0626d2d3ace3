package cn.gardario.ime.download;

import com.b.a.a.f;
import com.b.a.a.i;

public final class RequestSender {
	private static com.b.a.a.a sender;

	static {
		RequestSender.sender = new com.b.a.a.a();
	}

	public static void send(String method, i params,
			f handler) {
		String url = "http://ime.speech.example:8080/ime/service" + method;
		RequestSender.sender.a(url, params, handler);
	}
}
