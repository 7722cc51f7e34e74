/*
 * Dynamic proxy handler that forwards every call to a Fetcher. Each call looks up the declaring
 * class again through Fetcher's class loader, finds the method by name and parameter types, and
 * runs it on the target. Exceptions thrown by the delegate reach the caller unchanged, while
 * lookup or access failures are logged and turn into a null result.
 */
package app.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// ---- Dynamic proxy handler ----

public final class ProxyInvocationHandler implements InvocationHandler {
    public final Fetcher target;

    public ProxyInvocationHandler(Fetcher target) {
        this.target = target;
    }

    @Override
    public final boolean equals(Object other) {
        // A handler equals another handler whose target is the same object, or equals that target
        // object itself. The comparison is by reference.
        return other != null
                && (this.target == (other instanceof ProxyInvocationHandler
                ? ((ProxyInvocationHandler) other).target
                : other));
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] outgoingContent) throws Throwable {
        Fetcher delegate = this.target;
        ClassLoader loader = Fetcher.class.getClassLoader();
        try {
            Class cls = Class.forName(method.getDeclaringClass().getName(), true, loader);
            return cls.getDeclaredMethod(method.getName(), method.getParameterTypes()).invoke(delegate, outgoingContent);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            Logger.warn("Reflection failed for method ", method, e);
            return null;
        }
    }
}
