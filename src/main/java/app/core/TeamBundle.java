/*
 * What TeamCrypto hands back: for a new team its id, its first events and the signed device list;
 * for an accepted invite the invite link, the member.invited event and the publications for the
 * other members. The three slots keep the order in which each caller passes them.
 */
package app.core;

public final class TeamBundle {
    public final Object first;
    public final Object second;
    public final Object third;

    public TeamBundle(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
