/*
 * One page of a task-row sync listing: its rows, the cursor of the next page (null on the last),
 * and the cursor to restart from when the listing changed under the caller's cursor.
 */
package app.core;

import java.util.List;

public final class SyncPage {
    public final List rows;
    public final ByteBody next;
    public final ByteBody restart;

    public SyncPage(List rows, ByteBody next, ByteBody restart) {
        this.rows = rows;
        this.next = next;
        this.restart = restart;
    }
}
