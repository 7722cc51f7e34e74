/*
 * A zero-argument action that calls CacheKeeper.endCall (the call panel's hang-up) with its
 * scope, key and mutable state, passing false, and returns the unit value.
 */
package app.core;

public final class LaunchAction implements Supplier2 {
    public final int kind;
    public final MutableState callback;
    public final String key;
    public final CacheKeeper scope;

    public LaunchAction(CacheKeeper adapter, String str, MutableState mutableState, int i) {
        this.kind = i;
        this.scope = adapter;
        this.key = str;
        this.callback = mutableState;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        // Both branches make the identical call, so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                CacheKeeper.endCall(this.scope, this.key, this.callback, false);
                return unitValue;
            default:
                CacheKeeper.endCall(this.scope, this.key, this.callback, false);
                return unitValue;
        }
    }
}
