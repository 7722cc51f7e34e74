/*
 * Undoes a registration when the effect that made it leaves: kind 3 removes a lifecycle observer,
 * 4 a content observer, 7 a held listener, 8 a tracker entry, 12 a deferred and 13 a plain child
 * animation from its transition (TextHost), 14 a view's hold on its window insets.
 */
package app.core;

public final class Invocation implements Disposable {
    public final int kind;
    public final Object first;
    public final Object second;

    public Invocation(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                ((LifecycleOwner) first).getLifecycle().removeObserver((ObserverBase) second);
                break;
            case 4:
                ((ContentObserverHandler) first).resolver.unregisterContentObserver((android.database.ContentObserver) second);
                break;
            case 7:
                ListenerHolder holder = (ListenerHolder) first;
                holder.listeners.remove(second);
                holder.attached.setValue(!holder.listeners.isEmpty());
                break;
            case 8:
                ((Tracker) first).entries.remove(second);
                break;
            case 12:
                DeferredValue deferred = (DeferredValue) ((DeferredAnimation) second).state.getValue();
                if (deferred != null) {
                    ((TextHost) first).removeAnimation(deferred.renderer);
                }
                break;
            case 13:
                ((TextHost) first).removeAnimation(second);
                break;
            case 14:
                ((WindowInsetsHolder) first).detach((android.view.View) second);
                break;
            default:
                break;
        }
    }
}
