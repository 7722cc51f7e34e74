/*
 * Stand-in for the Compose runtime's snapshot functions; see StateSnapshot for what this stand-in
 * keeps. Reading a state's record tells the read observers of the current snapshot, of any
 * observeReads block running on this thread, and of the composer running a body on this thread.
 * Writing tells the snapshot's write observer and every global write observer (observers), which
 * is how the Recomposer learns what changed.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class SnapshotKt {
    public static final Object lock = new Object();
    public static final GlobalSnapshot global = new GlobalSnapshot();
    static final ThreadLocal<StateSnapshot> CURRENT = new ThreadLocal<>();
    private static final ThreadLocal<ArrayList<Transform>> READERS = ThreadLocal.withInitial(ArrayList::new);
    // The global write observers, each a Transform called with the state written.
    public static final List observers = new ArrayList();

    private SnapshotKt() {
    }

    public static StateSnapshot currentSnapshot() {
        StateSnapshot s = CURRENT.get();
        return s == null ? global : s;
    }

    public static StateRecord readable(StateRecord record, Object state) {
        if (state != null) {
            notifyRead(state);
        }
        return record;
    }

    public static void notifyRead(Object state) {
        Transform observer = currentSnapshot().readObserver();
        if (observer != null) {
            observer.transform(state);
        }
        ArrayList<Transform> readers = READERS.get();
        for (int i = readers.size() - 1; i >= 0; i--) {
            readers.get(i).transform(state);
        }
        Composer composer = Composer.current;
        if (composer != null && composer.thread == Thread.currentThread()) {
            composer.recordRead(state);
        }
    }

    public static StateRecord firstReadable(StateRecord record) {
        return record;
    }

    public static StateRecord writableRecord(StateRecord record, Object state, Snapshot snapshot) {
        return record;
    }

    public static StateRecord writableRecord(StateRecord record, Object state, Snapshot snapshot, StateRecord readable) {
        return record;
    }

    public static void notifyWrite(Snapshot snapshot, Object state) {
        Transform observer = snapshot.getWriteObserver();
        if (observer != null) {
            observer.transform(state);
        }
        Object[] all;
        synchronized (lock) {
            all = observers.toArray();
        }
        for (Object o : all) {
            ((Transform) o).transform(state);
        }
    }

    // One observer that calls both; without merge only the first.
    public static Transform mergeObservers(Transform first, Transform second, boolean merge) {
        if (first == null || first == second) {
            return second;
        }
        if (second == null || !merge) {
            return first;
        }
        return state -> {
            first.transform(state);
            second.transform(state);
            return kotlin.Unit.INSTANCE;
        };
    }

    public static Snapshot wrap(Snapshot snapshot, Transform readObserver, boolean ownsParent) {
        return new TransparentSnapshot(snapshot instanceof WritableSnapshot ? (WritableSnapshot) snapshot : null, readObserver, null);
    }

    // Adds a global write observer; the returned Runnable removes it.
    public static Runnable registerGlobalWriteObserver(Transform observer) {
        synchronized (lock) {
            observers.add(observer);
        }
        return () -> {
            synchronized (lock) {
                observers.remove(observer);
            }
        };
    }

    // Runs block telling observer of each state it reads on this thread.
    public static void observeReads(Transform observer, Runnable block) {
        ArrayList<Transform> readers = READERS.get();
        readers.add(observer);
        try {
            block.run();
        } finally {
            readers.remove(readers.size() - 1);
        }
    }
}
