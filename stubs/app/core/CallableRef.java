/*
 * Stands in for Kotlin's bound function reference (FunctionReferenceImpl) as the screens build
 * them: the receiver, the owner class and the method's name and JVM signature. Calling it calls
 * that method on the receiver.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.internal.FunctionReference;

public abstract class CallableRef extends FunctionReference {
    protected CallableRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    // Calls the referenced method on the bound receiver with the given arguments.
    protected final Object call(Class[] parameterTypes, Object... args) {
        try {
            Method method = getBoundReceiver().getClass().getMethod(getName(), parameterTypes);
            Object result = method.invoke(getBoundReceiver(), args);
            return method.getReturnType() == void.class ? UnitValue.INSTANCE : result;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
