/*
 * Stands in for a bound reference to a no-argument method (store::refresh): a click callback
 * that calls it. The variant only tells the compiled references apart.
 */
package app.core;

public final class MethodRef extends CallableRef implements Supplier2 {
    public final int variant;

    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        return call(new Class[0], new Object[0]);
    }
}
