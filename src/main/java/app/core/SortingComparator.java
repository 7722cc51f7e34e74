/*
 * Comparator whose behaviour is picked by mode, with the payload cast to match: an array of
 * selectors compared in turn, a two-argument function, an sb1 instance, or a Collator over
 * SortableEntry values.
 */
package app.core;

import java.text.Collator;
import java.util.Comparator;
import kotlin.jvm.functions.Function2;

import app.core.sb1;

public final class SortingComparator implements Comparator {
    public final Object payload;
    public final int mode;

    public SortingComparator(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final int compare(Object left, Object right) {
        int i = this.mode;
        int result = 0;
        Object target = this.payload;
        switch (i) {
            case 0:
                Transform[] selectors = (Transform[]) target;
                // Each selector is applied to both sides and the first non-zero comparison wins;
                // if all of them tie, or the array is empty, the result is 0.
                for (Transform transform : selectors) {
                    int n = OrderUtils.compareValues((Comparable) transform.transform(left), (Comparable) transform.transform(right));
                    if (n != 0) {
                        return n;
                    }
                }
                return 0;
            case 1:
                return ((Number) ((Function2) target).invoke(left, right)).intValue();
            case 2:
                // As in mode 1, the returned Number is truncated to int by intValue.
                return ((Number) ((sb1) target).e(left, right)).intValue();
            default:
                Collator collator = (Collator) target;
                SortableEntry leftEntry = (SortableEntry) left;
                SortableEntry rightEntry = (SortableEntry) right;
                String leftKey = leftEntry.key;
                String rightKey = rightEntry.key;
                // Equal keys return 0 without looking at titles, so two empty keys also tie.
                if (!Equality.areEqual(leftKey, rightKey)) {
                    // Entries with an empty key sort last.
                    if (leftKey.length() == 0) {
                        return 1;
                    }
                    if (rightKey.length() == 0) {
                        return -1;
                    }
                    // The collator compares titles first, and a tie falls back to the raw key
                    // order; titles "A" and "A" with keys "x1" and "x2" give a negative result.
                    Integer compare = collator.compare(leftEntry.title, rightEntry.title);
                    if (compare == 0) {
                        compare = null;
                    }
                    if (compare != null) {
                        result = compare.intValue();
                    } else {
                        result = leftKey.compareTo(rightKey);
                    }
                }
                return result;
        }
    }
}
