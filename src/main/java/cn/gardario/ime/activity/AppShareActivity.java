/*
 * Share page whose one button sends text through the system chooser, so the user picks the app
 * that shares it.
 */
package cn.gardario.ime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.gardario.ime.R;

/**
 * 分享页面：二维码下载，或把下载地址分享给好友
 */
public class AppShareActivity extends BasicActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_app);
		findViewById(R.id.share_with_friend).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The two strings are joined with nothing between them, so any separator must be part of
		// sharestr.
		intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharestr) + getString(R.string.share_app_url));
		startActivity(Intent.createChooser(intent, getString(R.string.share_with_friend)));
	}
}
