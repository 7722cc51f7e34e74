/*
 * Stand-in for the Compose collection map of ruler values that a MeasureNode keeps: parallel
 * arrays of keys, values and states that share slot indexes, with size slots in use.
 */
package app.core;

public final class FloatPropertyTable {
    public Object keys = new PropertyKey[4];
    public Object values = new float[4];
    public Object states = new byte[4];
    public int size;
}
