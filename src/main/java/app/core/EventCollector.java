/*
 * Adapts single input events to a CancelHandler. Kind 0 passes a DelayDuration's value to onDelay.
 * Every other kind computes the pointer's position change, passes it to onDrag and then consumes
 * the change.
 */
package app.core;

public final class EventCollector implements CompletionHandler {
    public final int kind;
    public final CancelHandler flow;

    public EventCollector(CancelHandler cancelHandler, int kind) {
        this.kind = kind;
        this.flow = cancelHandler;
    }

    @Override
    public final Object transform(Object input) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        CancelHandler cancelHandler = this.flow;
        switch (i) {
            case 0:
                cancelHandler.onDelay(((DelayDuration) input).value);
                return unitValue;
            case 1: {
                PointerInputChange change = (PointerInputChange) input;
                // The delta is taken with the flag false and handed over before consume is called.
                cancelHandler.onDrag(CollabUtilsKt.positionChange(change, false));
                change.consume();
                return unitValue;
            }
            case 2: {
                PointerInputChange change = (PointerInputChange) input;
                cancelHandler.onDrag(CollabUtilsKt.positionChange(change, false));
                change.consume();
                return unitValue;
            }
            // Kinds 1, 2 and any other value behave exactly alike.
            default: {
                PointerInputChange change = (PointerInputChange) input;
                cancelHandler.onDrag(CollabUtilsKt.positionChange(change, false));
                change.consume();
                return unitValue;
            }
        }
    }
}
