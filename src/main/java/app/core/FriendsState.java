/*
 * The people screen's lists: friends and peers.
 */
package app.core;

public final class FriendsState {
    public final java.util.List friends;
    public final java.util.List peers;

    public FriendsState(java.util.List friends, java.util.List peers) {
        this.friends = friends;
        this.peers = peers;
    }
}
