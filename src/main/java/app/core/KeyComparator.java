/*
 * Orders task rows of a sync listing by one key: 4 the audience, 5 open rows before closed ones,
 * 6 the due time (rows without one last), 7 the title and 8 the id.
 */
package app.core;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    public final int key;

    public KeyComparator(int key) {
        this.key = key;
    }

    @Override
    public int compare(Object a, Object b) {
        TaskRow left = (TaskRow) a;
        TaskRow right = (TaskRow) b;
        switch (key) {
            case 4:
                return left.audience.compareTo(right.audience);
            case 5:
                return Boolean.compare(left.isClosed(), right.isClosed());
            case 6:
                if (left.dueUtcMs == null || right.dueUtcMs == null) {
                    return Boolean.compare(left.dueUtcMs == null, right.dueUtcMs == null);
                }
                return Long.compare(left.dueUtcMs, right.dueUtcMs);
            case 7:
                return String.valueOf(left.title).compareTo(String.valueOf(right.title));
            default:
                return String.valueOf(left.id).compareTo(String.valueOf(right.id));
        }
    }
}
