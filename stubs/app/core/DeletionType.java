/*
 * Stands in for Compose's TextDeleteType: where a deletion sat relative to the cursor, which
 * decides whether two deletions merge into one undo step.
 */
package app.core;

public enum DeletionType {
    Start, End, Inner, NotByUser
}
