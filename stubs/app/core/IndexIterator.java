/*
 * Stand-in for Kotlin's iterator over a list by index as the bundled build renamed it: walks the
 * list from the given start index to its end (see EntriesIterator).
 */
package app.core;

import java.util.List;

public final class IndexIterator extends EntriesIterator {
    public IndexIterator(int start, List list) {
        super(start, list);
    }
}
