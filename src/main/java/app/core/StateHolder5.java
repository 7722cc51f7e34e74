/*
 * Holds one ItemQueue, created with the object and never reassigned.
 */
package app.core;

public final class StateHolder5 {

    public final ItemQueue buffer = new ItemQueue();
}
