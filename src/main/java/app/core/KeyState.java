/*
 * A saveable value with the saver that turns it into what is stored; RequestHook 8 is its value
 * provider: the stored form of the current data.
 */
package app.core;

public final class KeyState {
    public Object data;
    public final Transform saver;

    public KeyState(Object data, Transform saver) {
        this.data = data;
        this.saver = saver;
    }

    // The stored form of value: the saver's result, or the value itself without a saver.
    public static Object wrap(KeyState state, Object value) {
        return state.saver != null ? state.saver.transform(value) : value;
    }
}
