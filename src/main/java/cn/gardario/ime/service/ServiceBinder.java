/*
 * Binder returned by ImeBackgroundService.onBind; in-process clients cast it and call getService
 * to reach the service directly.
 */
package cn.gardario.ime.service;

import android.os.Binder;

public final class ServiceBinder extends Binder {
    final ImeBackgroundService service;

    public ServiceBinder(ImeBackgroundService service) {
        super();
        this.service = service;
    }

    public final ImeBackgroundService getService() {
        return service;
    }
}
