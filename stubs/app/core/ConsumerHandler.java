/*
 * The invocation handler behind a java.util.function.Consumer proxy (the window layout adapter's):
 * accept hands a value of the expected type on to the callback, which is a Kotlin function of one
 * argument; the Object methods answer for the proxy itself.
 */
package app.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;

public final class ConsumerHandler implements InvocationHandler {
    public final TypeRef type;
    public final Callback callback;

    public ConsumerHandler(TypeRef type, Callback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        boolean oneArg = args != null && args.length == 1;
        if (name.equals("accept") && oneArg) {
            if (type.type.isInstance(args[0])) {
                ((Function1<Object, Object>) (Object) callback).invoke(args[0]);
            }
            return null;
        }
        if (name.equals("equals") && oneArg) {
            return proxy == args[0];
        }
        if (name.equals("hashCode") && args == null) {
            return System.identityHashCode(proxy);
        }
        if (name.equals("toString") && args == null) {
            return "ConsumerProxy(" + callback + ")";
        }
        throw new UnsupportedOperationException("Unexpected method call " + method);
    }
}
