/*
 * The content description block (DescriptionLambda) under the name a chat list card uses for its
 * "open chat" text (kind 1, the only kind made).
 */
package app.core;

public final class ChatOpenAction extends DescriptionLambda {
    public ChatOpenAction(int kind, String description) {
        super(description, kind);
    }
}
