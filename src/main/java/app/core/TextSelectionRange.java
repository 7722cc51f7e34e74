/*
 * Immutable text selection: start and end Timestamps plus whether the handles are crossed, with
 * value equality, hashing and a copy helper.
 */
package app.core;

public final class TextSelectionRange {
    public final Timestamp end;
    public final boolean handlesCrossed;
    public final Timestamp start;

    public TextSelectionRange(Timestamp timestamp, Timestamp timestamp2, boolean z) {
        this.start = timestamp;
        this.end = timestamp2;
        this.handlesCrossed = z;
    }

    /**
     * Bits 1, 2 and 4 of i keep the existing start, end and handlesCrossed instead of the values
     * passed in; e.g. i = 3 keeps start and end and takes only z.
     */
    public static TextSelectionRange copy(TextSelectionRange textSelectionRange, Timestamp timestamp, Timestamp timestamp2, boolean z, int i) {
        if ((i & 1) != 0) {
            timestamp = textSelectionRange.start;
        }
        if ((i & 2) != 0) {
            timestamp2 = textSelectionRange.end;
        }
        if ((i & 4) != 0) {
            z = textSelectionRange.handlesCrossed;
        }
        return new TextSelectionRange(timestamp, timestamp2, z);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSelectionRange)) {
            return false;
        }
        TextSelectionRange textSelectionRange = (TextSelectionRange) obj;
        // Start and end go through Equality.equal and are compared before the flag.
        if (!Equality.equal(this.start, textSelectionRange.start) || !Equality.equal(this.end, textSelectionRange.end)) {
            return false;
        }
        return this.handlesCrossed == textSelectionRange.handlesCrossed;
    }

    public final int hashCode() {
        // Combines start, end and the flag with multiplier 31; calling hashCode on start and end
        // throws NullPointerException if either is null.
        return Boolean.hashCode(this.handlesCrossed) + ((this.end.hashCode() + (this.start.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "Selection(start=" + this.start + ", end=" + this.end + ", handlesCrossed=" + this.handlesCrossed + ')';
    }
}
