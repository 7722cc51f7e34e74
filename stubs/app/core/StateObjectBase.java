/*
 * Stand-in for the Compose runtime's StateObjectImpl, under another name; see StateRecordOwner.
 */
package app.core;

public abstract class StateObjectBase extends StateRecordOwner {
}
