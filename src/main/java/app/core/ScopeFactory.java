/*
 * A no-op action (kind 6): what SessionController runs as its background step when nothing else
 * is given.
 */
package app.core;

public final class ScopeFactory implements Supplier2 {
    public final int kind;

    public ScopeFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return UnitValue.INSTANCE;
    }
}
