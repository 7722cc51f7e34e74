/*
 * Composable callback that stores a screen's scope, two flags and a set of handlers, and when
 * invoked with a composer passes all of them to CollabUtilsKt.CollabHubScreen. It returns Unit, so
 * the call is used only for what the screen draws.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventLauncherLambda implements Function2<Object, Object, Object> {
    public final SyncManager scope;
    public final boolean enabled;
    public final boolean verbose;
    public final Supplier2 onStart;
    public final Supplier2 onStop;
    public final Supplier2 onError;
    public final Supplier2 onCancel;
    public final Function2 inner;
    public final CompletionHandler onSuccess;
    public final CompletionHandler onFailure;
    public final Supplier2 onDone;

    public EventLauncherLambda(SyncManager scope, boolean enabled, boolean verbose, Supplier2 onStart, Supplier2 onStop, Supplier2 onError, Supplier2 onCancel, Function2 inner, CompletionHandler onSuccess, CompletionHandler onFailure, Supplier2 onDone, int flags) {
        this.scope = scope;
        this.enabled = enabled;
        this.verbose = verbose;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onError = onError;
        this.onCancel = onCancel;
        this.inner = inner;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        // The incoming changed value is cast and then replaced, so the flags handed on are always
        // Bits.updateFlags(9) whatever bits the caller supplied.
        changedFlags = Bits.updateFlags(9);
        CollabUtilsKt.CollabHubScreen(this.scope, this.enabled, this.verbose, this.onStart, this.onStop, this.onError, this.onCancel, this.inner, this.onSuccess, this.onFailure, this.onDone, composerValue, changedFlags);
        return Unit.INSTANCE;
    }
}
