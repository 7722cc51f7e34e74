/*
 * Stands in for the WebView support library's boundary reflection as bundled into app.core: makes
 * an object of a boundary interface whose calls go to the provider's invocation handler.
 */
package app.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryReflection {
    public static Object castTo(Class<?> boundaryInterface, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(boundaryInterface.getClassLoader(), new Class<?>[]{boundaryInterface}, handler);
    }
}
