/*
 * MutableState that also reports its SnapshotPolicy through getSnapshot.
 */
package app.core;

public interface SnapshotState extends MutableState {
    SnapshotPolicy getSnapshot();
}
