/*
 * A pinned item of a collaboration channel.
 */
package app.core;

public final class PinRef {
    public final String id;

    public PinRef(String id) {
        this.id = id;
    }
}
