/*
 * The label of one bot's chip in a room's bot section: the bot's name, after a check mark while it
 * is the selected bot. kind is the lambda's number in its composable group.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class BotChipLabel implements Function2 {
    public final int kind;
    public final RoomBotMember bot;
    public final boolean isSelected;

    public BotChipLabel(int kind, RoomBotMember bot, boolean isSelected) {
        this.kind = kind;
        this.bot = bot;
        this.isSelected = isSelected;
    }

    @Override
    public final Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        if (composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            if (isSelected) {
                IconViews.icon((ImageVector) AppIcons.CHECK.getValue(), null, null, Colors.UNSPECIFIED, composer, 0, 12);
            }
            Texts.text(bot.displayName, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
