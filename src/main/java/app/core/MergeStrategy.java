/*
 * Three choices: merge, complete without merging, or discard.
 */
package app.core;

public enum MergeStrategy {
    MERGE,
    COMPLETE_WITHOUT_MERGE,
    DISCARD
}
