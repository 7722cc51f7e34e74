/*
 * Stand-in for Compose UI's OwnerSnapshotObserver: runs a block (a measure, a placement, a draw)
 * noting the snapshot states it reads for a target; when one of those states is written later,
 * onChanged is called with the target on the main looper. A new run for the same target and
 * onChanged replaces the reads noted before.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;

public final class SnapshotObserver {
    private final Handler handler = new Handler(Looper.getMainLooper());
    // onChanged -> target -> the states its last run read
    private final HashMap<Transform, Map<Object, Set<Object>>> reads = new HashMap<>();
    private Runnable unregister;

    public void start() {
        if (unregister == null) {
            unregister = SnapshotKt.registerGlobalWriteObserver(this::onWrite);
        }
    }

    public void stop() {
        if (unregister != null) {
            unregister.run();
            unregister = null;
        }
        synchronized (reads) {
            reads.clear();
        }
    }

    public void observeReads(Object target, Transform onChanged, Object block) {
        Set<Object> states = java.util.Collections.newSetFromMap(new IdentityHashMap<>());
        SnapshotKt.observeReads(state -> {
            states.add(state);
            return kotlin.Unit.INSTANCE;
        }, () -> {
            if (block instanceof Runnable) {
                ((Runnable) block).run();
            } else {
                ((Function0) block).invoke();
            }
        });
        synchronized (reads) {
            reads.computeIfAbsent(onChanged, k -> new IdentityHashMap<>()).put(target, states);
        }
    }

    public void clear(Object target) {
        synchronized (reads) {
            for (Map<Object, Set<Object>> targets : reads.values()) {
                targets.remove(target);
            }
        }
    }

    private Object onWrite(Object state) {
        ArrayList<Object[]> hits = new ArrayList<>();
        synchronized (reads) {
            for (Map.Entry<Transform, Map<Object, Set<Object>>> byCallback : reads.entrySet()) {
                for (Map.Entry<Object, Set<Object>> byTarget : byCallback.getValue().entrySet()) {
                    if (byTarget.getValue().contains(state)) {
                        hits.add(new Object[]{byCallback.getKey(), byTarget.getKey()});
                    }
                }
            }
        }
        if (!hits.isEmpty()) {
            handler.post(() -> {
                Set<Object> done = new LinkedHashSet<>();
                for (Object[] hit : hits) {
                    if (done.add(java.util.Arrays.asList(hit))) {
                        ((Transform) hit[0]).transform(hit[1]);
                    }
                }
            });
        }
        return kotlin.Unit.INSTANCE;
    }
}
