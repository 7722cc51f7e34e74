/*
 * Stand-in for the Compose runtime's mutable float state: a float in a snapshot state, so that
 * what reads it recomposes when it changes.
 */
package app.core;

public final class MutableFloatValue {
    private final ParcelableMutableState state;

    public MutableFloatValue(float value) {
        this.state = new ParcelableMutableState(value, Alignment.structuralEquality);
    }

    public float getFloatValue() {
        return (Float) state.getValue();
    }

    public float floatValue() {
        return getFloatValue();
    }

    public void setFloatValue(float value) {
        state.setValue(value);
    }
}
