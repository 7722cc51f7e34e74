/*
 * Stands in for ActivityResultRegistry's CallbackAndContract: what the registry keeps per key.
 */
package app.core;

public final class Binding {
    public final ScopeRef callback;
    public final ResultContract contract;

    public Binding(ScopeRef callback, ResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
