/*
 * Kotlin's list iterator under the letter name its callers use (see EntriesIterator).
 */
package app.core;

import java.util.List;

public final class w6 extends EntriesIterator {
    public w6(int index, List list) {
        super(index, list);
    }
}
