/*
 * Stands in for the Compose runtime's slot writer as a change-list operation (SegmentBase) gets
 * it: placeAt makes sure the group at the given index is started.
 */
package app.core;

public interface Placer {
    void placeAt(int index);
}
