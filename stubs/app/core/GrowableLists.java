/*
 * Stand-in for the shared empty growable list.
 */
package app.core;

public final class GrowableLists {
    public static final GrowableList EMPTY = new GrowableList();

    private GrowableLists() {
    }
}
