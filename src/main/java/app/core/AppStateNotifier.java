/*
 * Reacts to a boolean state change by walking every registered ProcessState while holding
 * ProcessState.LOCK.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class AppStateNotifier implements BooleanCallback {
    public static final AtomicReference lastState;

    static {
        lastState = new AtomicReference();
    }

    @Override
    public final void onChanged(boolean active) {
        synchronized (ProcessState.LOCK) {
            // The values are copied into a list so the loop can index by position.
            ArrayList processStates = new ArrayList(ProcessState.INSTANCES.values());
            int states = processStates.size();
            for (int index = 0; index < states; ++index) {
                Object state = processStates.get(index);
                ProcessState processState = (ProcessState) state;
                if (processState.enabled.get()) {
                    Iterator iterator = processState.observers.iterator();
                    while (iterator.hasNext()) {
                        ObserverEntry entry = (ObserverEntry) iterator.next();
                        ProcessState owner = entry.owner;
                        // Only a false value reaches the watcher; true changes nothing. The
                        // watcher is read from each entry's owner rather than from the state being
                        // walked. An owner listed in several entries is called once per entry.
                        if (!active) {
                            ((UserUnlockWatcher) owner.watcher.get()).onForeground();
                        }
                    }
                }
            }
        }
    }
}
