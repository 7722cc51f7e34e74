/*
 * Stand-in for androidx.collection's shared empty IntList (emptyIntList) under the name
 * InvalidationTracker reads it by.
 */
package app.core;

public final class ListDefaults {
    public static final NodeList DEFAULT = new NodeList();

    private ListDefaults() {
    }
}
