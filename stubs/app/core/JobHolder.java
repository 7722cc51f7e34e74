/*
 * Stands in for the Compose runtime's LaunchedEffectImpl as its exception handler reads it: the
 * launched effect's holder, with the parent context its job was launched from. Effects.Launched
 * is the one the screens make.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public abstract class JobHolder {
    public final CoroutineContext parentContext;

    protected JobHolder(CoroutineContext parentContext) {
        this.parentContext = parentContext;
    }
}
