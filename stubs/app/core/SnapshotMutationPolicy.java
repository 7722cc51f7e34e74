/*
 * Stand-in for the Compose runtime's SnapshotMutationPolicy: decides when a write to a state
 * changes nothing (equivalent), and how two conflicting writes merge (none here). STRUCTURAL
 * compares with equals, REFERENTIAL by identity, NEVER treats every write as a change.
 */
package app.core;

import java.util.Objects;

public interface SnapshotMutationPolicy extends SnapshotPolicy {
    SnapshotMutationPolicy STRUCTURAL = (a, b) -> Objects.equals(a, b);
    SnapshotMutationPolicy REFERENTIAL = (a, b) -> a == b;
    SnapshotMutationPolicy NEVER = (a, b) -> false;

    default Object merge(Object previous, Object current, Object applied) {
        return null;
    }
}
