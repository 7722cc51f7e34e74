/*
 * One row of the people screen's peers list (ActionDispatcher 22, the lazy list's item content:
 * item scope, index, composer, changed flags): the peer at that index, shown by its text.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function4;

public final class PeerRowContent implements Function4 {
    public final List peers;
    public final FriendsState state;
    public final Transform subscription;
    public final int kind;

    public PeerRowContent(List peers, FriendsState state, Transform subscription, int kind) {
        this.peers = peers;
        this.state = state;
        this.subscription = subscription;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        Texts.text(String.valueOf(peers.get((Integer) index)), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                (Composer) composer, 0, 0, 131070);
        return UnitValue.INSTANCE;
    }
}
