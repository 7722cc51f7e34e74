/*
 * Joins served coroutine contexts and keys to their letter names (vl0, ul0): a view of each
 * served key, one per key so that keys compare by identity, and a view of a served context that
 * hands every member on to it.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextViews {
    private static final ConcurrentHashMap<CoroutineContext.Key, ul0> KEYS = new ConcurrentHashMap<>();

    private ContextViews() {
    }

    public static ul0 key(CoroutineContext.Key key) {
        return KEYS.computeIfAbsent(key, KeyView::new);
    }

    /** The served key behind a letter key. */
    public static CoroutineContext.Key served(ul0 key) {
        return key instanceof KeyView ? ((KeyView) key).key : key;
    }

    public static vl0 view(CoroutineContext context) {
        if (context instanceof vl0) {
            return (vl0) context;
        }
        return context == EmptyCoroutineContext.INSTANCE && u21.J != null ? u21.J : new ContextView(context);
    }

    /** The served context behind a view. */
    public static CoroutineContext unwrap(CoroutineContext context) {
        return context instanceof ContextView ? ((ContextView) context).context : context;
    }

    public static tl0 element(CoroutineContext.Element element) {
        if (element == null || element instanceof tl0) {
            return (tl0) element;
        }
        throw new UnsupportedOperationException(element.getClass().getName() + " is a served context element, which has no letter form");
    }

    static final class KeyView implements ul0 {
        final CoroutineContext.Key key;

        KeyView(CoroutineContext.Key key) {
            this.key = key;
        }
    }

    static final class ContextView implements vl0 {
        final CoroutineContext context;

        ContextView(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public CoroutineContext.Element get(CoroutineContext.Key key) {
            return context.get(key);
        }

        @Override
        public Object fold(Object initial, Function2 operation) {
            return context.fold(initial, operation);
        }

        @Override
        public CoroutineContext plus(CoroutineContext other) {
            return context.plus(unwrap(other));
        }

        @Override
        public CoroutineContext minusKey(CoroutineContext.Key key) {
            return context.minusKey(key instanceof ul0 ? served((ul0) key) : key);
        }

        @Override
        public String toString() {
            return context.toString();
        }
    }
}
