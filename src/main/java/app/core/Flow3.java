/*
 * A chat app binding that a bind command is checked against: the chat platform it is for
 * ("discord", "telegram", ...).
 */
package app.core;

public final class Flow3 {
    public final String platform;

    public Flow3(String platform) {
        this.platform = platform;
    }
}
