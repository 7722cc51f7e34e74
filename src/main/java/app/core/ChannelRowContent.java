/*
 * The inside of a chat app's card in the inbox's connect dialog (ChannelScreen kind 1, kind 11):
 * the app's name; the card's click binds it.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public final class ChannelRowContent implements Function3 {
    public final int kind;
    public final ChannelItem item;

    public ChannelRowContent(int kind, ChannelItem item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ScreenKit.text((Composer) composer, item.name, ScreenKit.LABEL);
        return UnitValue.INSTANCE;
    }
}
