/*
 * Stands in for the Compose runtime's operation context as a change-list operation (SegmentBase)
 * gets it.
 */
package app.core;

public interface Ctx {
}
