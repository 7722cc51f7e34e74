/*
 * Stand-in for Compose foundation's Arrangement contract as the prefix-sum arrangements implement
 * it: the offsets of children of the given sizes in totalSize.
 */
package app.core;

public interface OffsetCalculator {
    void computeOffsets(Density density, int totalSize, int[] subtotalSizes, int[] subtotalOffsets);
}
