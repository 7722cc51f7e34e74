/*
 * Fills subtotalOffsets with the start offset of each entry in subtotalSizes. Depending on mode,
 * the entries are either packed from zero or pushed so they end at totalSize.
 */
package app.core;

public final class PrefixSumCalculator implements OffsetCalculator {
    public final int mode;

    public PrefixSumCalculator(int mode) {
        this.mode = mode;
    }

    @Override
    public final void computeOffsets(Density density, int totalSize, int[] subtotalSizes, int[] subtotalOffsets) {
        // subtotalOffsets needs at least as many slots as subtotalSizes has entries; an empty
        // sizes array writes nothing.
        int mode = this.mode;
        int index = 0;
        switch (mode) {
            case 0: {
                // Mode 0 aligns the run to the end. With totalSize 100 and sizes 10, 20 and 30,
                // the sum is 60 and the offsets are 40, 50 and 70. If the sizes add up to more
                // than totalSize, the first offset goes negative.
                int subtotalSize = 0;
                for (int size : subtotalSizes) {
                    subtotalSize += size;
                }
                int sizesLength = subtotalSizes.length;
                // Offsets start where the remaining space ends
                int offset = totalSize - subtotalSize;
                int outIndex = 0;
                while (index < sizesLength) {
                    int size = subtotalSizes[index];
                    subtotalOffsets[outIndex] = offset;
                    offset += size;
                    index++;
                    outIndex++;
                }
                return;
            }
            default: {
                // Other modes pack from zero: the same sizes give 0, 10 and 30, and totalSize is
                // not consulted.
                int sizesLength = subtotalSizes.length;
                int outIndex = 0;
                int offset = 0;
                while (index < sizesLength) {
                    int size = subtotalSizes[index];
                    subtotalOffsets[outIndex] = offset;
                    offset += size;
                    index++;
                    outIndex++;
                }
                return;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "";
            default:
                return "";
        }
    }
}
