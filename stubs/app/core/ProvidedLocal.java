/*
 * Stand-in for the Compose runtime's ProvidedValue: a CompositionLocal paired with the value a
 * provider gives it. Emission is the class that is made.
 */
package app.core;

public class ProvidedLocal {
    public final CompositionLocal local;
    public final Object value;
    public final boolean explicitNull;
    public final Object policy;
    public boolean canOverride = true;

    public ProvidedLocal(CompositionLocal local, Object value, boolean explicitNull, Object policy) {
        this.local = local;
        this.value = value;
        this.explicitNull = explicitNull;
        this.policy = policy;
    }
}
