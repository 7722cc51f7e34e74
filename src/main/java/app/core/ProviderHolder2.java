/*
 * Holds the emoji loader (EmojiSupport) alongside two volatile cache slots that start null.
 */
package app.core;

public final class ProviderHolder2 {
    public final EmojiSupport source;
    public volatile StateHolder2 cachedState;
    public volatile AssistantService cachedValue;
    // The emoji processor built once the metadata has loaded (ShellSessionObserver).
    public volatile AssistantSlot slot;

    public ProviderHolder2(EmojiSupport resolver) {
        this.source = resolver;
    }
}
