/*
 * Remembers, per lifecycle observer class, whether it declares EventCallback methods, and the
 * methods of the classes that do.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class ObserverMethodCache {
    public static final ObserverMethodCache instance = new ObserverMethodCache();

    public final HashMap hasCallbackMethods = new HashMap();
    public final HashMap callbackMethods = new HashMap();

    // Keeps each annotated method with the event it answers.
    public void register(Class observerClass, Method[] declaredMethods) {
        HashMap annotated = new HashMap();
        for (Method method : declaredMethods) {
            EventCallback callback = method.getAnnotation(EventCallback.class);
            if (callback != null) {
                method.setAccessible(true);
                annotated.put(method, callback.value());
            }
        }
        this.callbackMethods.put(observerClass, annotated);
        this.hasCallbackMethods.put(observerClass, Boolean.TRUE);
    }
}
