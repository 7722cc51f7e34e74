/*
 * Stand-in for the Compose runtime's SnapshotMutationPolicy as the type a SnapshotState reports;
 * see SnapshotMutationPolicy.
 */
package app.core;

public interface SnapshotPolicy {
    boolean equivalent(Object a, Object b);
}
