/*
 * Stands in for AndroidX SavedState's registry state as bundled into app.core: the providers by
 * key, the state restored for them, and whether the owner, once attached, lets state be saved and
 * components be recreated (from its start until its stop).
 */
package app.core;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RegistryImpl {
    public final Object lock = new Object();
    public final Map<String, SavedStateProvider> providers = new LinkedHashMap<>();
    public final LifecycleOwner owner;
    public boolean attached;
    public boolean restored;
    public Bundle restoredState;
    public boolean recreateAllowed = true;

    public RegistryImpl(LifecycleOwner owner) {
        this.owner = owner;
    }

    // Attaching is allowed before the owner is created, and only once.
    public void performAttach() {
        if (owner.getLifecycle().currentState != LifecycleState.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        owner.getLifecycle().addObserver((RequestHandler) (source, event) -> {
            if (event == LifecycleEvent.ON_START) {
                recreateAllowed = true;
            } else if (event == LifecycleEvent.ON_STOP) {
                recreateAllowed = false;
            }
        });
        attached = true;
    }
}
