/*
 * Stand-in for the registry a lifecycle effect (UiLambda 2) registers its observer group with
 * against a lifecycle. Nothing builds that effect and the first commit shows no body for the
 * registration, so it fails plainly. A LifecycleObserverHost joins its observers while started.
 */
package app.core;

import java.util.LinkedHashSet;

public final class ObserverRegistry {
    public final LinkedHashSet<RegistryObserver> observers = new LinkedHashSet<>();

    public void register(LifecycleHandle lifecycle, EventObserver observer) {
        throw new UnsupportedOperationException("the lifecycle effect's registration is not in the first commit");
    }
}
