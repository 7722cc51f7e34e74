package app.core;

/**
 * Wraps a single ProviderSource given at construction, which cannot be reassigned.
 */
public final class Holder {
    public final ProviderSource source;

    public Holder(ProviderSource source) {
        this.source = source;
    }
}
