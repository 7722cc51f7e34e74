/*
 * Stands in for the function that turns a node's coordinates into a packed position
 * (TaskDispatcher2 kind 22 rounds it to a PackedInts).
 */
package app.core;

public interface Packer {
    long pack(NodeCoordinates coordinates);
}
