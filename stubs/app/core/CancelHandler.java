/*
 * Stands in for Compose foundation's TextDragObserver: what a selection handle's drag reports to,
 * the drag's start point (onDelay) and each move (onDrag) as packed offsets, then its end
 * (onConfirm) or its cancellation (onCancel).
 */
package app.core;

public interface CancelHandler {
    void onDelay(long startPoint);

    void onDrag(long delta);

    void onConfirm();

    void onCancel();
}
