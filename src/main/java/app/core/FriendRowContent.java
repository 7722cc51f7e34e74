/*
 * One row of the people screen's friends list (ActionDispatcher 21, the lazy list's item content:
 * item scope, index, composer, changed flags): the friend at that index, shown by its text.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function4;

public final class FriendRowContent implements Function4 {
    public final List friends;
    public final FriendsState state;
    public final Transform subscription;
    public final FriendActions actions;
    public final int kind;

    public FriendRowContent(List friends, FriendsState state, Transform subscription, FriendActions actions, int kind) {
        this.friends = friends;
        this.state = state;
        this.subscription = subscription;
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        Texts.text(String.valueOf(friends.get((Integer) index)), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                (Composer) composer, 0, 0, 131070);
        return UnitValue.INSTANCE;
    }
}
