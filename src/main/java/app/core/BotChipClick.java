/*
 * Click on one bot's chip in a room's bot section (ChatUtils.RenderBotSection): a selected bot is
 * deselected, any other becomes the bot the room talks to. evaluate receives the bot's room id, or
 * null for none.
 */
package app.core;

public final class BotChipClick implements Supplier2 {
    public final boolean isSelected;
    public final Transform evaluate;
    public final RoomBotMember bot;
    public final EditorText controller;

    public BotChipClick(boolean isSelected, Transform evaluate, RoomBotMember bot, EditorText controller) {
        this.isSelected = isSelected;
        this.evaluate = evaluate;
        this.bot = bot;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        evaluate.transform(isSelected ? null : bot.roomId);
        return UnitValue.INSTANCE;
    }
}
