/*
 * A text message of a room as its later events left it (DirectRoomHistory.foldEvents): the
 * message, its current text, whether it was edited or recalled, and its reactions (each emoji
 * to the set of senders who used it).
 */
package app.core;

import java.util.Map;

public final class ItemHolder {
    public final PendingItem item;
    public final String text;
    public final boolean edited;
    public final boolean recalled;
    public final Map reactions;

    public ItemHolder(PendingItem item, String text, boolean edited, boolean recalled, Map reactions) {
        this.item = item;
        this.text = text;
        this.edited = edited;
        this.recalled = recalled;
        this.reactions = reactions;
    }

    /**
     * A copy with the given text and reactions. Each set bit of keep keeps the holder's own value
     * of one field, from the lowest: item, text, edited, recalled, reactions; a flag that is not
     * kept is set, so a recall (keep 5) clears text and reactions, an edit (keep 25) sets the text
     * and a reaction (keep 15) sets the reactions.
     */
    public static ItemHolder copy(ItemHolder holder, String text, Map reactions, int keep) {
        return new ItemHolder(holder.item,
                (keep & 2) != 0 ? holder.text : text,
                (keep & 4) != 0 ? holder.edited : true,
                (keep & 8) != 0 ? holder.recalled : true,
                (keep & 16) != 0 ? holder.reactions : reactions);
    }
}
