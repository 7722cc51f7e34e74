/*
 * Stands in for Bouncy Castle's DLFactory: several parsed elements become one sequence.
 */
package app.core;

public final class ChunkMerger {
    private ChunkMerger() {
    }

    public static DerSequence merge(ChunkList elements) {
        return new DerSequence(elements);
    }
}
