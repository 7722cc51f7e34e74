/*
 * Mutable record holding a value, callback, context, links and state flags.
 */
package app.core;

public final class PendingCall {
    public Object value;
    public sb1 callback;
    public qf0 context;
    public boolean pending;
    public boolean done;
    public lk2 next;
    public hj2 link;
    public boolean active;
}
