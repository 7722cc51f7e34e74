/*
 * Stand-in for Compose foundation's default drag callbacks of a draggable node (TurnScope): the
 * onDragStarted and onDragStopped that do nothing, which the node compares against before
 * launching a call.
 */
package app.core;

public final class StreamDefaults {
    public static final ContentFunction onStart = new NoOp();
    public static final ContentFunction onStop = new NoOp();

    private StreamDefaults() {
    }

    private static final class NoOp implements ContentFunction {
        @Override
        public Object invoke(Object scope, Object value, Object continuation) {
            return kotlin.Unit.INSTANCE;
        }
    }
}
