/*
 * One row of the team progress report, by person or by project: its key (empty for unassigned
 * tasks), its title, the task count under each of the four statuses and up to eight task titles
 * per status.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class SortableEntry {
    public final String key;
    public final String title;
    public final String label;
    public final int[] counts = new int[4];
    public final List itemsByStatus = new ArrayList();

    public SortableEntry(String key, String title) {
        this.key = key;
        this.title = title;
        this.label = title;
        for (int i = 0; i < counts.length; i++) {
            itemsByStatus.add(new ArrayList());
        }
    }

    public final void addItem(String item, int status) {
        counts[status]++;
        List items = (List) itemsByStatus.get(status);
        if (items.size() < 8) {
            items.add(item);
        }
    }
}
