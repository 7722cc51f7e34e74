/*
 * Stand-in for the Compose runtime's ProvidedValue, under the name the locals make; see
 * ProvidedLocal. dynamic tells a local whose readers follow changes of the value.
 */
package app.core;

public final class Emission extends ProvidedLocal {
    public final boolean dynamic;

    public Emission(CompositionLocal local, Object value, boolean explicitNull, Object policy, boolean dynamic) {
        super(local, value, explicitNull, policy);
        this.dynamic = dynamic;
    }
}
