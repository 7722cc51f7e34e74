/*
 * Stand-in for the Compose runtime's MutableIntState (mutableIntStateOf): an int kept in a
 * snapshot state, so that readers recompose when it changes. previousSize and updateSize are the
 * names a list's overflow check reads and writes it by.
 */
package app.core;

public final class ContentHolder {
    private final MutableState state;

    public ContentHolder(int value) {
        this.state = StateFactory.create(value);
    }

    public int get() {
        return (Integer) state.getValue();
    }

    public void set(int value) {
        state.setValue(value);
    }

    // The int under the names a counter's readers use (intValue).
    public int getCount() {
        return get();
    }

    public void setCount(int value) {
        set(value);
    }

    public int previousSize() {
        return get();
    }

    public void updateSize(int value) {
        set(value);
    }
}
