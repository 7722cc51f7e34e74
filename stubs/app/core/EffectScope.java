/*
 * Stand-in for the Compose runtime's DisposableEffectScope: the receiver a disposable effect gets.
 * DisposableScope, Continuation0 and OwnerScope are the same under the names other callers use;
 * the one instance is made from the last of the chain, so it passes for each.
 */
package app.core;

public class EffectScope {
    public static final EffectScope INSTANCE = new Dispatcher3();

    EffectScope() {
    }
}
