/*
 * Stand-in for the Compose runtime's StateObjectImpl: the base of state objects; see StateObject.
 */
package app.core;

public abstract class StateRecordOwner implements StateObject {
    public StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        return null;
    }
}
