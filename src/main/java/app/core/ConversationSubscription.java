/*
 * An open conversation's subscription: it holds the owner scope, the command manager, the channel
 * id and key and the subscription key that the conversation was subscribed under.
 */
package app.core;

public final class ConversationSubscription {
    public final OwnerScope ownerScope;
    public final CommandManager commandManager;
    public final String channelId;
    public final String channelKey;
    public final String conversationKey;

    public ConversationSubscription(OwnerScope ownerScope, CommandManager commandManager, String channelId, String channelKey, String conversationKey) {
        this.ownerScope = ownerScope;
        this.commandManager = commandManager;
        this.channelId = channelId;
        this.channelKey = channelKey;
        this.conversationKey = conversationKey;
    }
}
