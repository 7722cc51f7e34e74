/*
 * Stands in for the renamed default methods of a single coroutine context element; each calls
 * kotlin.coroutines.CoroutineContext.Element's own defaults.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class ContextElementDefaults {
    private ContextElementDefaults() {
    }

    public static CoroutineContext plus(CoroutineContext.Element element, CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(element, context);
    }

    public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    public static CoroutineContext.Element get(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(element, key);
    }
}
