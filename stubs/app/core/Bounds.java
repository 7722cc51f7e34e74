/*
 * Stands in for the Compose runtime's remember manager as a change-list operation (SegmentBase)
 * gets it.
 */
package app.core;

public interface Bounds {
}
