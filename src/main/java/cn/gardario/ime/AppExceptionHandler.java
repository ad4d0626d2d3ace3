/*
 * Logs the message of every non-null uncaught throwable through Logger, then always passes the
 * thread and throwable to the handler given at construction, so that handler's crash handling
 * still runs.
 */
package cn.gardario.ime;

import java.lang.Thread.UncaughtExceptionHandler;

import cn.gardario.ime.util.Logger;

final class AppExceptionHandler implements UncaughtExceptionHandler {

	private final UncaughtExceptionHandler defaultHandler;
	final App app;

	AppExceptionHandler(App application,
			UncaughtExceptionHandler defaultHandler) {
		this.app = application;
		this.defaultHandler = defaultHandler;
	}

	public final void uncaughtException(Thread thread, Throwable throwable) {

		if (throwable != null) {
			final String errorMsg = throwable.getMessage();
			Logger.writeErrorLog(errorMsg);
		}

		defaultHandler.uncaughtException(thread, throwable);
	}
}
