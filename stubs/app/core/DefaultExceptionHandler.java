/*
 * Stand-in for kotlinx-coroutines-android's AndroidExceptionPreHandler, the platform exception
 * handler ProviderRegistry lists: on Android 8.0 and 8.1 (API 26, 27) an uncaught coroutine
 * exception is first handed to the thread's uncaught-exception pre-handler, as the platform does
 * for thread crashes; elsewhere it does nothing.
 */
package app.core;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class DefaultExceptionHandler extends AbstractCoroutineContextElement implements yl0 {
    private volatile Object preHandler = this;

    public DefaultExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    /** Thread.getUncaughtExceptionPreHandler, looked up once; null when the platform has none. */
    private Method preHandlerGetter() {
        Object current = preHandler;
        if (current != this) {
            return (Method) current;
        }
        Method getter = null;
        try {
            Method method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            if (Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers())) {
                getter = method;
            }
        } catch (Throwable ignored) {
            // No pre-handler on this platform.
        }
        preHandler = getter;
        return getter;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            Method getter = preHandlerGetter();
            Object handler = null;
            try {
                handler = getter != null ? getter.invoke(null) : null;
            } catch (Throwable ignored) {
                // Treated as no pre-handler.
            }
            if (handler instanceof Thread.UncaughtExceptionHandler) {
                ((Thread.UncaughtExceptionHandler) handler).uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
