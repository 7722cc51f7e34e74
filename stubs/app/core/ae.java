/*
 * Stand-in for the Compose runtime's Anchor: the place of a group in a slot table.
 */
package app.core;

public final class ae {
    public final int location;

    public ae(int location) {
        this.location = location;
    }
}
