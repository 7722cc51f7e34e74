/*
 * Holds a Resolver alongside two volatile cache slots that start null.
 */
package app.core;

public final class ProviderHolder2 {
    public final Resolver source;
    public volatile StateHolder2 cachedState;
    public volatile AssistantService cachedValue;

    public ProviderHolder2(Resolver resolver) {
        this.source = resolver;
    }
}
