/*
 * Default factories of composition locals, by kind. Kind 7 belongs to a local whose default is
 * computed from the other locals, so it is never asked for a value of its own.
 */
package app.core;

public final class DefaultFactory implements Supplier2 {
    public final int kind;

    public DefaultFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("Unexpected call to default provider");
    }
}
