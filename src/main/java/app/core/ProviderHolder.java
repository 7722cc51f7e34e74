/*
 * Wraps one PointerInputChange so it can be passed as a ProviderBase.
 */
package app.core;

public final class ProviderHolder extends ProviderBase {
    public final PointerInputChange provider;

    public ProviderHolder(PointerInputChange provider) {
        this.provider = provider;
    }
}
