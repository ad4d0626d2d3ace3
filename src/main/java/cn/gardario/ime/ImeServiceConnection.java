/*
 * Connects the bound background service to the input method. On connect the binder's service is
 * stored, and if the input method is already created it is told the service is ready and
 * background work stops. On disconnect the reference is cleared.
 */
package cn.gardario.ime;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.gardario.ime.service.ServiceBinder;
import cn.gardario.ime.util.Logger;

/**
 * 服务连接
 */
final class ImeServiceConnection implements ServiceConnection {
	
	final YZSIME ime;
	
	ImeServiceConnection(YZSIME yzsime) {
		ime = yzsime;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		// The cast succeeds only for a ServiceBinder, that is, a service bound in this process.
		ServiceBinder binder = (ServiceBinder) service;

		ime.backgroundService = binder.getService();
		Logger.logDebug(YZSIME.TAG, "onServiceConnected");

		// While created is false only the reference is stored, and onServiceReady is not called
		// from here.
		if (ime.created) {
			ime.onServiceReady();
			ime.stopBackground();
		}

	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		ime.backgroundService = null;
		Logger.logDebug(YZSIME.TAG, "onServiceDisconnected");
	}
	
}
