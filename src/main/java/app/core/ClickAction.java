/*
 * The click of a row in the chats and people lists (ChatListItemContent), by kind: 5 opens the
 * chat in the chat buffer, 12 hands the device record to the unlink callback, any other kind
 * (13) unblocks the person through the friends store, which then loads its lists anew.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class ClickAction implements Supplier2 {
    public final int kind;
    public final Object target;
    public final Object item;

    public ClickAction(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5:
                ((LogBuffer) target).load(((ChatItem) item).id, false);
                break;
            case 12:
                ((Function1) target).invoke(item);
                break;
            default: {
                FriendsStore store = (FriendsStore) target;
                store.refresh(new SaveTask(store, ((SocialBlock) item).publicId, null, 3));
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
