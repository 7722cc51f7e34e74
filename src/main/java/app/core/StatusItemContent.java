/*
 * Content of an inbox message's card (ChatUtils.RenderStatusItem): the chat app's name with the
 * state of the job the message started and when it came, then the message and the reply.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class StatusItemContent implements Function2 {
    public final InboxMessage message;
    public final ThemeColors colors;
    public final int stateLabel;
    public final String platformName;
    public final String time;

    public StatusItemContent(InboxMessage message, ThemeColors colors, int stateLabel, String platformName, String time) {
        this.message = message;
        this.colors = colors;
        this.stateLabel = stateLabel;
        this.platformName = platformName;
        this.time = time;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer c = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ScreenKit.column(c, androidx.compose.foundation.layout.c.i(ScreenKit.fillWidth(), 12.0f), 4.0f, () -> {
                ScreenKit.row(c, null, 8.0f, () -> {
                    ScreenKit.text(c, platformName, ScreenKit.LABEL);
                    ScreenKit.text(c, ScreenKit.string(c, stateLabel), ScreenKit.CAPTION, stateColor(), null);
                    ScreenKit.text(c, time, ScreenKit.CAPTION, colors.textTertiary, null);
                });
                ScreenKit.text(c, message.text, ScreenKit.BODY);
                if (message.reply.length() != 0) {
                    ScreenKit.text(c, message.reply, ScreenKit.BODY, colors.textSecondary, null);
                }
            });
        } else {
            c.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    private long stateColor() {
        switch (message.status) {
            case SUBMITTED:
                return colors.accent;
            case FAILED:
                return colors.error;
            case COMPLETED:
                return colors.success;
            default:
                return colors.textSecondary;
        }
    }
}
