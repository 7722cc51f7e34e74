/*
 * Holds the handle of an effect that CleanupTask kind 1 disposes.
 */
package app.core;

import kotlinx.coroutines.DisposableHandle;

public final class EffectHolder {
    public final DisposableHandle effect;

    public EffectHolder(DisposableHandle effect) {
        this.effect = effect;
    }
}
