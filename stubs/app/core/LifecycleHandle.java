/*
 * Stands in for AndroidX's LifecycleRegistry as bundled into app.core: the lifecycle of one owner.
 * It keeps the owner's current state, and brings each observer to that state one event at a time,
 * up in the order they were added and down in the reverse order.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class LifecycleHandle implements LifecycleHost {
    public LifecycleState currentState = LifecycleState.INITIALIZED;
    private final LifecycleOwner owner;
    private final LinkedHashMap<ObserverBase, LifecycleState> observers = new LinkedHashMap<>();

    public LifecycleHandle(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public LifecycleHandle lifecycle() {
        return this;
    }

    public void addObserver(ObserverBase observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, currentState == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED);
        sync();
    }

    @Override
    public void removeObserver(ObserverBase observer) {
        observers.remove(observer);
    }

    public void handleLifecycleEvent(LifecycleEvent event) {
        currentState = event.getTargetState();
        sync();
    }

    private void sync() {
        List<ObserverBase> order = new ArrayList<>(observers.keySet());
        // Moving down, the last added observer goes first.
        for (int i = order.size() - 1; i >= 0; i--) {
            ObserverBase observer = order.get(i);
            LifecycleState state;
            while ((state = observers.get(observer)) != null && state.compareTo(currentState) > 0) {
                LifecycleEvent event = LifecycleEvent.downFrom(state);
                // An observer that was never created goes straight to DESTROYED, with no event.
                if (event == null) {
                    observers.replace(observer, currentState);
                    break;
                }
                dispatch(observer, event);
            }
        }
        for (ObserverBase observer : order) {
            LifecycleState state;
            while ((state = observers.get(observer)) != null && state.compareTo(currentState) < 0) {
                dispatch(observer, LifecycleEvent.upFrom(state));
            }
        }
    }

    private void dispatch(ObserverBase observer, LifecycleEvent event) {
        // The observer may remove itself while it handles the event.
        observers.replace(observer, event.getTargetState());
        if (observer instanceof RequestHandler) {
            ((RequestHandler) observer).handle(owner, event);
        }
        if (observer instanceof InitCallback && event == LifecycleEvent.ON_RESUME) {
            ((InitCallback) observer).onInitialized(owner);
        }
    }
}
