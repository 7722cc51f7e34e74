/*
 * Stands in for a bound reference to a no-argument method under the name the bot section uses
 * (controller::stopBots): a click callback that calls it.
 */
package app.core;

public final class BoundMethodReference extends CallableRef implements Supplier2 {
    public final int variant;

    public BoundMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        return call(new Class[0], new Object[0]);
    }
}
