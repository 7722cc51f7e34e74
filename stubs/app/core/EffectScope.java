/*
 * Stand-in for the Compose runtime's DisposableEffectScope: the receiver a disposable effect gets.
 */
package app.core;

public final class EffectScope {
    public static final EffectScope INSTANCE = new EffectScope();

    private EffectScope() {
    }
}
