/*
 * Gives the range (packed start and end, as TextRange packs them) that a selection end at the
 * given offset snaps to (ChatUtils.computeSelectionRange).
 */
package app.core;

public interface OffsetAdjuster {
    long adjust(int offset, boolean isStart);
}
