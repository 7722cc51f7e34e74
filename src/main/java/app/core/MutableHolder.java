/*
 * Holds the observable state that a box's measure policy publishes its measured size to (a
 * PackedSize), for content that reads the size the box took.
 */
package app.core;

public final class MutableHolder {
    public final MutableState state;

    public MutableHolder(MutableState state) {
        this.state = state;
    }
}
