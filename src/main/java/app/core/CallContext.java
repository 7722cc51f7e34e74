/*
 * The context of a deferred database call: target is the transaction runner it goes through.
 */
package app.core;

public class CallContext {
    public final Object target;

    public CallContext(Object target) {
        this.target = target;
    }
}
