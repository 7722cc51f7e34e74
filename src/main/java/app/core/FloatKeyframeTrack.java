/*
 * Records float values per property key in the owner node's table, creating the table on first use
 * and marking each entry with a state byte. Density and font scale are taken from the owner.
 */
package app.core;

import java.util.Arrays;

public final class FloatKeyframeTrack implements DensityProvider {
    public boolean dirty;
    public final MeasureNode owner;
    public long minBound;
    public long maxBound;

    public FloatKeyframeTrack(MeasureNode owner) {
        this.owner = owner;
        // Int.MAX_VALUE packed into both 32-bit halves.
        this.minBound = 9223372034707292159L;
        this.maxBound = 0L;
    }

    public final void addFloatKey(PropertyKey key, float value) {
        MeasureNode node = this.owner;
        FloatPropertyTable table = node.floatProperties;
        if (table == null) {
            table = new FloatPropertyTable();
            node.floatProperties = table;
        }
        // Keys, values and states are parallel arrays that share slot indexes. A negative index
        // means the key is not stored yet.
        int index = ArrayUtil.indexOf((PropertyKey[]) table.keys, key);
        if (index < 0) {
            int size = table.size;
            PropertyKey[] keys = (PropertyKey[]) table.keys;
            if (size == keys.length) {
                // When full, all three arrays double together so their slots stay aligned.
                int newCapacity = size * 2;
                table.keys = (PropertyKey[]) Arrays.copyOf(keys, newCapacity);
                table.values = Arrays.copyOf((float[]) table.values, newCapacity);
                table.states = Arrays.copyOf((byte[]) table.states, newCapacity);
            }
            ((PropertyKey[]) table.keys)[size] = key;
            ((byte[]) table.states)[size] = 3;
            ((float[]) table.values)[size] = value;
            table.size++;
            return;
        }
        float[] values = (float[]) table.values;
        // Storing the same value again leaves the value as it is. An entry in state 2 is reset to
        // 0; any other state is kept.
        if (values[index] == value) {
            byte[] states = (byte[]) table.states;
            if (states[index] == 2) {
                states[index] = 0;
            }
            return;
        }
        // A different value overwrites the slot and sets state 1, for example a key at 0.5 that is
        // set to 0.75.
        values[index] = value;
        ((byte[]) table.states)[index] = 1;
    }

    @Override
    public final float getDensity() {
        return this.owner.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.owner.getFontScale();
    }
}
