/*
 * Stand-in for Compose UI's PointerInputModifierNode in its pass-by-pass form (the letter name the
 * suspending pointer-input node and the drag node implement): each event is offered in the
 * Initial, Main and Final passes; onCancel ends a gesture that lost its pointers, and
 * dispatchQueued replays a pending release. The layout node's dispatcher, which knows only the
 * one-call form, reaches the three passes through the default methods.
 */
package app.core;

public interface co2 extends PointerInputModifierNode {
    void onPointerEvent(tn2 event, LoadPhase pass, long bounds);

    default void onCancel() {
    }

    default void dispatchQueued() {
    }

    @Override
    default void onPointerEvent(PointerEvent event, long size) {
        tn2 passEvent = tn2.of(event);
        onPointerEvent(passEvent, LoadPhase.Initial, size);
        onPointerEvent(passEvent, LoadPhase.Main, size);
        onPointerEvent(passEvent, LoadPhase.Final, size);
    }

    @Override
    default void onCancelPointerInput() {
        onCancel();
    }
}
