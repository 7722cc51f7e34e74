/*
 * Stands in for Play services' Task as UserUnlockWatcher returns it: a result that comes later,
 * held in a CompletableFuture (DelayProvider.immediate, scheduleOn).
 */
package app.core;

import java.util.concurrent.CompletableFuture;

public final class Task {
    public final CompletableFuture<Object> future;

    public Task(CompletableFuture<Object> future) {
        this.future = future;
    }
}
