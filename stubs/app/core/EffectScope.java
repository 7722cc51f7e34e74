/*
 * Stand-in for the Compose runtime's DisposableEffectScope: the receiver a disposable effect gets.
 * DisposableScope, Continuation0, OwnerScope, Dispatcher3 and ChatScope are the same under the
 * names other callers use;
 * the one instance is made from the last of the chain, so it passes for each.
 */
package app.core;

public class EffectScope {
    public static final EffectScope INSTANCE = new ChatScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

    EffectScope() {
    }
}
