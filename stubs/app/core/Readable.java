/*
 * Stand-in for the Compose runtime's StateObject under the names TextLayoutState gives it: its
 * first record is its cache, and merge settles a conflict between two writes.
 */
package app.core;

public interface Readable extends StateObject {
    StateRecord getCache();

    void setCache(StateRecord record);

    StateRecord merge(StateRecord previous, StateRecord current, StateRecord applied);

    @Override
    default StateRecord getFirstStateRecord() {
        return getCache();
    }

    @Override
    default void setFirstStateRecord(StateRecord record) {
        setCache(record);
    }

    @Override
    default StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        return merge(previous, current, applied);
    }
}
