/*
 * Stand-in for Compose foundation's ScrollState: the scroll position in pixels (a snapshot state,
 * so a scroll lays the content out again) between 0 and maxValue, which the scroll layout sets
 * from how much the content overflows its viewport.
 */
package app.core;

public class ScrollState {
    private final ParcelableMutableState valueState;
    private final ParcelableMutableState maxState = new ParcelableMutableState(Integer.MAX_VALUE, SnapshotMutationPolicy.STRUCTURAL);
    public int viewportSize;
    // The fraction of a pixel left over by the last deltas, so slow drags still move.
    private float accumulator;

    public ScrollState(int initial) {
        valueState = new ParcelableMutableState(initial, SnapshotMutationPolicy.STRUCTURAL);
    }

    public int getValue() {
        return (Integer) valueState.getValue();
    }

    public int getMaxValue() {
        return (Integer) maxState.getValue();
    }

    public void setMaxValue(int max) {
        maxState.setValue(max);
        if (getValue() > max) {
            valueState.setValue(max);
        }
    }

    /** Moves by delta pixels as far as 0..maxValue allow; returns the part used. */
    public float dispatchRawDelta(float delta) {
        float before = getValue() + accumulator;
        float clamped = Math.max(0f, Math.min(before + delta, getMaxValue()));
        int position = Math.round(clamped);
        valueState.setValue(position);
        accumulator = clamped - position;
        return clamped - before;
    }

    public void scrollTo(int value) {
        valueState.setValue(Math.max(0, Math.min(value, getMaxValue())));
        accumulator = 0f;
    }
}
