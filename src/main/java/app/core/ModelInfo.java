/*
 * One model a chat can run on, as the chat's model picker lists it (ChatMessage.models): its id,
 * the name shown for it, its provider and how many tokens of context it takes.
 */
package app.core;

public final class ModelInfo {
    public final String id;
    public final String displayName;
    public final String provider;
    public final int contextTokens;

    public ModelInfo(String id, String displayName, String provider, int contextTokens) {
        this.id = id;
        this.displayName = displayName;
        this.provider = provider;
        this.contextTokens = contextTokens;
    }
}
