/*
 * Stand-in for the key of a coroutine context element that the Compose runtime puts in effect
 * contexts; kind tells the elements that share this class apart.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class ComposerContextKey implements CoroutineContext.Key {
    public final int kind;

    public ComposerContextKey(int kind) {
        this.kind = kind;
    }
}
