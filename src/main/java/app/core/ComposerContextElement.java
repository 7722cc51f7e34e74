/*
 * Coroutine context element that carries a Composer under one fixed key and exposes the composer's
 * items. The plus, minusKey and get operations are delegated to Alignment2
 * helpers.
 */
package app.core;

import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// Context element that holds a composer.
public final class ComposerContextElement implements CoroutineContext.Element, of0 {
        /**
         * Every instance reports this same key from getKey.
         */
        public static final ComposerContextKey Key = new ComposerContextKey(7);
                        public final Composer composer;

                public ComposerContextElement(Composer composer) {
                this.composer = composer;
        }

            @Override
            public final CoroutineContext plus(CoroutineContext context) {
                return Alignment2.plus(this, context);
        }

        @Override
            public final Object fold(Object initial, Function2 operation) {
                // As a single element, fold applies the operation exactly once, with this element.
                return operation.invoke(initial, this);
        }

            public final List getItems(Integer identifier) {
                // The identifier is ignored, and every call returns the composer's items.
                return this.composer.getItems();
        }

        @Override
            public final CoroutineContext.Key getKey() {
                return Key;
        }

        @Override
            public final CoroutineContext minusKey(CoroutineContext.Key key) {
                return Alignment2.minusKey(this, key);
        }

        @Override
            public final CoroutineContext.Element get(CoroutineContext.Key key) {
                return Alignment2.get(this, key);
        }
}
