/*
 * Coroutine exception handler, registered under HandlerKey, that forwards an exception to the
 * Android thread's uncaught-exception pre-handler and does nothing on other SDK levels. The Thread
 * method that returns the pre-handler is found by reflection on first use. The outcome is cached
 * so later calls reuse it.
 */
package app.concurrent2;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import async.ExceptionHandler;
import async.HandlerKey;

public final class UncaughtHandler extends AbstractCoroutineContextElement implements ExceptionHandler {

    /**
     * Equals this until the first lookup, then holds the Method or null, so a failed lookup is
     * remembered and not retried.
     */
    private volatile Object _preHandler;

    public UncaughtHandler() {
        super(HandlerKey.INSTANCE);
        this._preHandler = this;
    }

    // Passes the exception to the thread's pre-handler, looked up once by reflection, on API 26-27 only.
    public void handleException(Throwable exception,
                                CoroutineContext context) throws IllegalAccessException, InvocationTargetException {
        Method method;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT >= 28) {
            return;
        }
        Object preHandler = this._preHandler;
        if (preHandler != this) {
            method = (Method) preHandler;
        } else {
            try {
                method = Thread.class.getDeclaredMethod(
                        "getUncaughtExceptionPreHandler", null);
                // Only a public static method qualifies, because it is invoked without a receiver.
                if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                    method = null;
                }
            } catch (Throwable unused) {
                method = null;
            }
            this._preHandler = method;
        }
        Object result = method != null ? method.invoke(null, null) : null;
        // A null or non-handler result leaves the exception unforwarded.
        if (result instanceof Thread.UncaughtExceptionHandler) {
            uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) result;
        } else {
            uncaughtExceptionHandler = null;
        }
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
        }
    }
}
