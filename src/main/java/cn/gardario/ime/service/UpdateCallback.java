package cn.gardario.ime.service;

import android.content.Intent;
import android.text.TextUtils;

import com.b.a.a.f;

final class UpdateCallback extends f {
	final CheckUpdateService owner;

	UpdateCallback(CheckUpdateService owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void a() {
		super.a();
		owner.checking = false;
	}

	@Override
	public final void a(final int statusCode, final String response) {
		super.a(statusCode, response);
		if (statusCode == 200 && !TextUtils.isEmpty(response)) {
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
