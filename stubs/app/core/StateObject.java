/*
 * Stand-in for the Compose runtime's StateObject: a state that keeps its values in a chain of
 * StateRecords headed by its first record.
 */
package app.core;

public interface StateObject extends Observer {
    StateRecord getFirstStateRecord();

    void setFirstStateRecord(StateRecord record);

    default StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        return null;
    }
}
