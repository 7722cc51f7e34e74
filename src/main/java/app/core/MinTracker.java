/*
 * While the delegate handles an event, minValue holds the lower of its previous value and the
 * event's target state; afterwards it becomes the target state. minValue must be set before the
 * first call.
 */
package app.core;

public final class MinTracker {
    public LifecycleState minValue;
    public RequestHandler delegate;

    public final void recordMinimum(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        LifecycleState targetState = lifecycleEvent.getTargetState();
        LifecycleState current = this.minValue;
        current.getClass();
        if (targetState.compareTo(current) < 0) {
            current = targetState;
        }
        this.minValue = current;
        this.delegate.handle(lifecycleOwner, lifecycleEvent);
        this.minValue = targetState;
    }
}
