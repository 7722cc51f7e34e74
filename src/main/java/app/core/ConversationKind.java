/*
 * Whose a knowledge document is: the user's own or the team's.
 */
package app.core;

public enum ConversationKind {
    PERSONAL,
    TEAM
}
