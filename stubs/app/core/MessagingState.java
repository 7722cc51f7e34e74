/*
 * Stand-in for the messaging library's constants holder that its bundle checks load first.
 */
package app.core;

public final class MessagingState {
    public static int flags;

    private MessagingState() {
    }
}
