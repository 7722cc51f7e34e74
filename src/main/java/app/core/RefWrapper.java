/*
 * Wraps one Delegate in a final field behind Holder3.
 */
package app.core;

public final class RefWrapper implements Holder3 {
    public final Delegate delegate;

    public RefWrapper(Delegate delegate) {
        this.delegate = delegate;
    }
}
