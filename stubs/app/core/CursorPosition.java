/*
 * Stands in for Compose's boxed TextRange as the text selection manager keeps its last cursor:
 * start and end packed into one long.
 */
package app.core;

public final class CursorPosition {
    public final long packedValue;

    public CursorPosition(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CursorPosition && packedValue == ((CursorPosition) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }
}
