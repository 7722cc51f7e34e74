/*
 * Supplier that starts one friends-store job for a chat item's id, chosen by variant, and returns
 * the unit value.
 */
package app.core;

public final class LaunchTask implements Supplier2 {
    public final int variant;
    public final FriendsStore friendsStore;
    public final ChatItem chatItem;

    public LaunchTask(FriendsStore friendsStore, ChatItem chatItem, int variant) {
        this.variant = variant;
        this.friendsStore = friendsStore;
        this.chatItem = chatItem;
    }

    @Override // app.core.Supplier2
    public final Object invoke() {
        int i = this.variant;
        FriendsStore friendsStore = this.friendsStore;
        ChatItem chatItem = this.chatItem;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0: {
                String id = chatItem.id;
                friendsStore.update(new ContactSearchFetcher(id, friendsStore, null));
                return unit;
            }
            case 1: {
                String id = chatItem.id;
                friendsStore.refresh(new SaveTask(friendsStore, id, null, 2));
                return unit;
            }
            // Every variant other than 0 and 1 lands here, refreshing with a SaveTask whose last
            // argument is 0 rather than the 2 used by variant 1.
            default: {
                String id = chatItem.id;
                friendsStore.refresh(new SaveTask(friendsStore, id, null, 0));
                return unit;
            }
        }
    }
}
