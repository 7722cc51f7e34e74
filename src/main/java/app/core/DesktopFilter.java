/*
 * The filter chips over a desktop's task list: all tasks, active (queued or running), waiting on
 * the user, and done.
 */
package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DesktopFilter {
    ALL,
    ACTIVE,
    WAITING,
    DONE;

    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
