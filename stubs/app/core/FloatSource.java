/*
 * Stand-in for a Compose semantics value read through a provider (a float computed on demand).
 */
package app.core;

public final class FloatSource {
    public final Supplier2 provider;

    public FloatSource(Supplier2 provider) {
        this.provider = provider;
    }
}
