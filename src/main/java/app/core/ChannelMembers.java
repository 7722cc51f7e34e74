/*
 * What ChannelScreen shows under a chat app it has bound (kind 1, the inbox's connect dialog):
 * the bind command that links the inbox when sent privately from that app.
 */
package app.core;

public final class ChannelMembers {
    private ChannelMembers() {
    }

    public static void Render(BindCommandResult channel, Composer composer, int changed) {
        ScreenKit.text(composer, channel.command, ScreenKit.BODY);
    }
}
