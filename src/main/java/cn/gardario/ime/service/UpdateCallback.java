/*
 * Handles the reply to CheckUpdateService's request. A 200 reply with a non-empty body is
 * rebroadcast as the data extra of updateAction. onFinish clears the owner's checking flag so the
 * next start command can send another check.
 */
package cn.gardario.ime.service;

import android.content.Intent;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.net.HttpURLConnection;

final class UpdateCallback extends AsyncHttpResponseHandler {
	final CheckUpdateService owner;

	UpdateCallback(CheckUpdateService owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		owner.checking = false;
	}

	@Override
	public final void onSuccess(final int statusCode, final String response) {
		super.onSuccess(statusCode, response);
		if (statusCode == HttpURLConnection.HTTP_OK && !TextUtils.isEmpty(response)) {
			Intent intent = new Intent(CheckUpdateService.updateAction);
			try {
				intent.putExtra("data", response);
			} catch (Exception e) {
				e.printStackTrace();
			}
			owner.sendBroadcast(intent);
		}
	}
}
