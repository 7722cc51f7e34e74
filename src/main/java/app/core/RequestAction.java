/*
 * The answer to a friend request from its row (ChatListItemContent): kind 0 accepts, 1 declines
 * and 2 withdraws the request; the friends store runs it and then loads its lists anew.
 */
package app.core;

public final class RequestAction implements Supplier2 {
    public final FriendsStore store;
    public final SocialRequest request;
    public final int kind;

    public RequestAction(FriendsStore store, SocialRequest request, int kind) {
        this.store = store;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        String action = kind == 0 ? "accept" : kind == 1 ? "reject" : "withdraw";
        store.refresh(new RequestActionCoroutine(store, request.requestId, action, null, 0));
        return UnitValue.INSTANCE;
    }
}
