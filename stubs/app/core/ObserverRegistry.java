/*
 * Stands in for the registry a LifecycleObserverHost joins while started: the observers it holds,
 * in the order they joined.
 */
package app.core;

import java.util.LinkedHashSet;

public final class ObserverRegistry {
    public final LinkedHashSet<RegistryObserver> observers = new LinkedHashSet<>();
}
