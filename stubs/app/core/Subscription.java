/*
 * A listener registered reflectively on a component: unsubscribe calls the component's remove
 * method with the same listener proxy that was added.
 */
package app.core;

import java.lang.reflect.Method;

public final class Subscription {
    public final Method removeMethod;
    public final Object component;
    public final Object listener;

    public Subscription(Method removeMethod, Object component, Object listener) {
        this.removeMethod = removeMethod;
        this.component = component;
        this.listener = listener;
    }

    public void unsubscribe() {
        try {
            removeMethod.invoke(component, listener);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
