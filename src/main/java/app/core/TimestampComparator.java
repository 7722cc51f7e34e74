/*
 * Orders a room's events by timestamp, then sender, then id: the order that
 * DirectRoomHistory.isAfterAnchor and the read markers rely on.
 */
package app.core;

import java.util.Comparator;

public final class TimestampComparator implements Comparator {
    public static final TimestampComparator INSTANCE = new TimestampComparator();
    public static final TimestampComparator comparator = INSTANCE;

    @Override
    public final int compare(Object a, Object b) {
        PendingItem left = (PendingItem) a;
        PendingItem right = (PendingItem) b;
        int byTime = Long.compare(left.timestamp(), right.timestamp());
        if (byTime != 0) {
            return byTime;
        }
        int bySender = left.sender().compareTo(right.sender());
        return bySender != 0 ? bySender : left.id().compareTo(right.id());
    }
}
