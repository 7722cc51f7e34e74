/*
 * A group of cancellable items that CleanupTask kind 6 cancels together.
 */
package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

public class CancelGroup {
    public final CopyOnWriteArrayList items = new CopyOnWriteArrayList();
}
