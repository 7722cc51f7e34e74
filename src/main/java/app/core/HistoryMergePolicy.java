/*
 * Three history choices: merge if possible, clear it, or never merge.
 */
package app.core;

public enum HistoryMergePolicy {
    MergeIfPossible,
    ClearHistory,
    NeverMerge
}
