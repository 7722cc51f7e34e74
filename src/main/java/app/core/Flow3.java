/*
 * A chat app binding that a bind command is checked against: the chat platform it is for
 * ("discord", "telegram", ...) and its name. The inbox's channel list gives them (ChannelItem).
 */
package app.core;

public class Flow3 {
    public final String platform;
    public final String name;

    public Flow3(String platform, String name) {
        this.platform = platform;
        this.name = name;
    }
}
