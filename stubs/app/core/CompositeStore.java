/*
 * One holder in two roles, told apart by kind:
 * - kind 16: Compose animation's vectorized float spec, which animates each dimension of a vector
 *   with its own float spec (FloatSpecs) and lasts as long as the slowest dimension;
 * - any other kind: a string store over SharedPreferences (the gateway's saved address and replay).
 */
package app.core;

import android.content.SharedPreferences;

public final class CompositeStore implements VectorAnimation {
    public final int kind;
    public final Object source;

    public CompositeStore(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    public String getString(String key) {
        return ((SharedPreferences) source).getString(key, null);
    }

    /** A null value removes the key. */
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = ((SharedPreferences) source).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }

    private AnimationSpec spec(int index) {
        return ((FloatSpecs) source).get(index);
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    @Override
    public long getDurationNanos(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        long max = 0L;
        for (int i = 0; i < initialValue.getSize(); i++) {
            max = Math.max(max, spec(i).getDurationNanos(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)));
        }
        return max;
    }

    @Override
    public AnimVector getValueFromNanos(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        float[] values = new float[initialValue.getSize()];
        for (int i = 0; i < values.length; i++) {
            values[i] = spec(i).getValue(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i));
        }
        return new Values(values);
    }

    @Override
    public AnimVector getVelocityFromNanos(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        float[] values = new float[initialValue.getSize()];
        for (int i = 0; i < values.length; i++) {
            values[i] = spec(i).getVelocity(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i));
        }
        return new Values(values);
    }

    /** The velocity of each dimension at the end of its own run. */
    @Override
    public AnimVector getEndVelocity(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        float[] values = new float[initialValue.getSize()];
        for (int i = 0; i < values.length; i++) {
            AnimationSpec spec = spec(i);
            long end = spec.getDurationNanos(initialValue.get(i), targetValue.get(i), initialVelocity.get(i));
            values[i] = spec.getVelocity(end, initialValue.get(i), targetValue.get(i), initialVelocity.get(i));
        }
        return new Values(values);
    }

    /** A vector of the computed values, one per dimension. */
    static final class Values extends AnimVector {
        private final float[] values;

        Values(float[] values) {
            this.values = values;
        }

        @Override
        public float get(int index) {
            return values[index];
        }

        @Override
        public int getSize() {
            return values.length;
        }
    }
}
