/*
 * Adds itself to the delegate registry's observers on start and removes itself on stop; delegate
 * must be set before onStart.
 */
package app.core;

public final class LifecycleObserverHost extends ModifierNode implements RegistryObserver {
    public ObserverRegistry delegate;

    @Override
    public final void onStart() {
        this.delegate.observers.add(this);
    }

    @Override
    public final void onStop() {
        this.delegate.observers.remove(this);
    }
}
