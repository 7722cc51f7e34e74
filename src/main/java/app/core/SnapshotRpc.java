/*
 * Provides one class for several small unrelated roles, chosen by the int type field. Those roles
 * are a ValueRecord equivalence check, a clock, a response parser and a toString label. It also
 * holds static helpers that run code under a read observer on the current state snapshot. The
 * helpers keep snapshot state balanced: observers they replace are put back in finally blocks, and
 * snapshots they enter are restored and disposed even when the action throws.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SnapshotRpc implements SnapshotPolicy, RpcParser, Clock {
    public final int type;

    /**
     * Type 11 makes parseResponse extract an Intent from the response Bundle.
     */
    public static final SnapshotRpc NOTIFICATION_PARSER = new SnapshotRpc(11);

    /**
     * Type 12 falls to the default branch of parseResponse, which returns the Bundle on success.
     */
    public static final SnapshotRpc BUNDLE_PARSER = new SnapshotRpc(12);

    /**
     * The marker argument is ignored; instances built this way always get type 6.
     */
    public SnapshotRpc(DefaultConstructorMarker marker) {
        this.type = 6;
    }

    public static StateSnapshot currentSnapshot() {
        return SnapshotKt.CURRENT.get();
    }

    /**
     * A TransparentSnapshot or ChainedSpan that matches SnapshotIds.currentThreadId() is reused
     * after clearing its observer field. Any other snapshot is wrapped in a new transparent
     * snapshot that is entered before being returned, so the caller must later restore and dispose
     * it.
     */
    public static StateSnapshot nestedSnapshot(Snapshot snapshot) {
        if (snapshot instanceof TransparentSnapshot) {
            TransparentSnapshot transparentObserverMutableSnapshot = (TransparentSnapshot) snapshot;
            if (transparentObserverMutableSnapshot.threadId == Ticks.now()) {
                transparentObserverMutableSnapshot.readObserver = null;
                return transparentObserverMutableSnapshot;
            }
        }
        if ((snapshot instanceof ChainedSpan) && ((ChainedSpan) snapshot).createdAt == Ticks.now()) {
            ChainedSpan chainedDistributedSnapshot = (ChainedSpan) snapshot;
            chainedDistributedSnapshot.context = null;
            return chainedDistributedSnapshot;
        }
        StateSnapshot nestedSnapshot = snapshot == null || snapshot instanceof WritableSnapshot ? new TransparentSnapshot((WritableSnapshot) snapshot, null, null, false, false) : new ChainedSpan(snapshot, null, false, false);
        nestedSnapshot.enter();
        return nestedSnapshot;
    }

    /**
     * With no observer the action runs directly. Otherwise the observer is attached in the
     * cheapest way available, and the action's result is returned either way.
     */
    public static Object runInSnapshot(Supplier2 action, Transform readObserver) {
        if (readObserver == null) {
            return action.invoke();
        }
        StateSnapshot current = SnapshotKt.CURRENT.get();
        if (current instanceof TransparentSnapshot) {
            TransparentSnapshot transparentObserverMutableSnapshot = (TransparentSnapshot) current;
            if (transparentObserverMutableSnapshot.threadId == Ticks.now()) {
                Transform currentReadObserver = transparentObserverMutableSnapshot.readObserver;
                Transform currentWriteObserver = transparentObserverMutableSnapshot.writeObserver;
                // The combined observer replaces the current one only during the call; the finally
                // block puts both saved observers back even if the action throws.
                try {
                    ((TransparentSnapshot) current).readObserver = SnapshotKt.mergeObservers(readObserver, currentReadObserver, true);
                    ((TransparentSnapshot) current).writeObserver = currentWriteObserver;
                    return action.invoke();
                } finally {
                    transparentObserverMutableSnapshot.readObserver = currentReadObserver;
                    transparentObserverMutableSnapshot.writeObserver = currentWriteObserver;
                }
            }
        }
        StateSnapshot nested;
        // A read-only current snapshot gets a nested one carrying the observer; a writable or
        // absent current snapshot gets a new TransparentSnapshot over it, or over null.
        if (current != null && !(current instanceof WritableSnapshot)) {
            if (readObserver == null) {
                return action.invoke();
            }
            nested = (StateSnapshot) current.takeNestedSnapshot(readObserver);
        } else {
            nested = new TransparentSnapshot(current instanceof WritableSnapshot ? (WritableSnapshot) current : null, readObserver, null, true, false);
        }
        Object result;
        try {
            // enter returns the snapshot that was current before; it is restored first and the
            // nested snapshot disposed after, in that order, even on exceptions.
            Snapshot snapshot = nested.enter();
            try {
                result = action.invoke();
            } finally {
                StateSnapshot.restore(snapshot);
            }
        } finally {
            nested.dispose();
        }
        return result;
    }

    /**
     * When the two snapshots differ, the first is made current again and the second disposed. When
     * they are the same object, only its observer field is reset, and any other snapshot type
     * fails through Require.fail.
     */
    public static void restoreReadObserver(Snapshot snapshot, Snapshot snapshot2, Transform readObserver) {
        if (snapshot != snapshot2) {
            Snapshot.restore(snapshot);
            snapshot2.dispose();
        } else if (snapshot instanceof TransparentSnapshot) {
            ((TransparentSnapshot) snapshot).readObserver = readObserver;
        } else if (snapshot instanceof ChainedSpan) {
            ((ChainedSpan) snapshot).context = readObserver;
        } else {
            Require.fail(snapshot, "Non-transparent snapshot was reused: ");
        }
    }

    // The three helpers above under the names ChatUtils calls them by.
    public static StateSnapshot getCurrent() {
        return currentSnapshot();
    }

    public static StateSnapshot makeCurrentNonObservable(Snapshot snapshot) {
        return nestedSnapshot(snapshot);
    }

    public static void restoreCurrent(Snapshot snapshot, Snapshot nested, Transform readObserver) {
        restoreReadObserver(snapshot, nested, readObserver);
    }

    @Override // app.core.Equivalence
    public boolean equivalent(Object obj, Object obj2) {
        ValueRecord equivalent = (ValueRecord) obj;
        ValueRecord y = (ValueRecord) obj2;
        return (equivalent == null || y == null) ? !((equivalent == null) ^ (y == null)) : equivalent.kind == y.kind && Equality.areEqual(equivalent.value, y.value) && equivalent.index == y.index && equivalent.count == y.count && equivalent.mode == y.mode;
    }

    @Override // app.core.Clock
    public long elapsedRealtime() {
        // Uses Android's monotonic clock, milliseconds since boot including deep sleep, so it is
        // not affected by wall-clock changes.
        return SystemClock.elapsedRealtime();
    }

    @Override // app.core.ResponseParser
    public Object parseResponse(TaskResult response) throws IOException {
        switch (this.type) {
            case 11:
                Bundle bundle = (Bundle) response.getResult();
                Intent intent = (Intent) bundle.getParcelable("notification_data");
                if (intent != null) {
                    return new IntentParcel(intent);
                }
                return null;
            default:
                if (response.isSuccessful()) {
                    return (Bundle) response.getResult();
                }
                if (Log.isLoggable("Rpc", 3)) {
                    "Error making request: ".concat(String.valueOf(response.getException()));
                }
                // The IOException carries "SERVICE_NOT_AVAILABLE" as its message and the
                // response's error as its cause.
                throw new IOException("SERVICE_NOT_AVAILABLE", response.getException());
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.type) {
            case 2:
                return "SharingStarted.Lazily";
            default:
                return super.toString();
        }
    }

    public SnapshotRpc(int i) {
        this.type = i;
    }
}
