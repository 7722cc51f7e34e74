/*
 * Immutable record of one text edit: its index, the text and selection before and after, a time
 * and a mergeable flag. The edit's kind is derived once in the constructor, and deletionType
 * classifies deletes further.
 */
package app.core;

public final class TextEditChange {
    public final int index;
    public final String preText;
    public final String postText;
    public final long preSelection;
    public final long postSelection;
    public final long timeInMillis;
    public final boolean canMerge;
    public final EditOperation operation;

    public TextEditChange(int index, String preText, String postText, long preSelection, long postSelection,
            long timestamp, boolean mergeable, int defaults) {
        // Bit 0x20 of defaults replaces timestamp with the current wall-clock time, and bit 0x40
        // forces mergeable to true.
        long actualTimestamp = (defaults & 0x20) != 0 ? System.currentTimeMillis() : timestamp;
        boolean actualMergeable = (defaults & 0x40) != 0 ? true : mergeable;
        this.index = index;
        this.preText = preText;
        this.postText = postText;
        this.preSelection = preSelection;
        this.postSelection = postSelection;
        this.timeInMillis = actualTimestamp;
        this.canMerge = actualMergeable;
        // At least one side must be non-empty. When both are empty, the constructor fails through
        // f5.s.
        if (preText.length() == 0 && postText.length() == 0) {
            f5.s("Either pre or post text must not be empty");
            throw null;
        }
        // Empty pre and non-empty post is Insert, the reverse is Delete, and anything else is
        // Replace. For example, "ab" to "" is Delete and "a" to "b" is Replace.
        operation = preText.length() == 0 && postText.length() > 0 ? EditOperation.Insert
                : preText.length() > 0 && postText.length() == 0 ? EditOperation.Delete : EditOperation.Replace;
    }

    // Classifies a deletion by where the collapsed selections sat before and after it.
    public final DeletionType deletionType() {
        EditOperation type = this.operation;
        EditOperation delete = EditOperation.Delete;
        DeletionType notByUser = DeletionType.NotByUser;
        if (type != delete) {
            return notByUser;
        }
        // Edits that are not deletions, and deletions whose post selection fails cv3.d, are
        // classed NotByUser.
        long postSelection = this.postSelection;
        if (!cv3.d(postSelection)) {
            return notByUser;
        }
        long preSelection = this.preSelection;
        if (cv3.d(preSelection)) {
            // The high 32 bits of each selection hold its start. For example, a pre start of 5 and
            // a post start of 4 gives Start, while equal starts give End.
            if ((int) (preSelection >> 32) > (int) (postSelection >> 32)) {
                return DeletionType.Start;
            }
            return DeletionType.End;
        }
        // Otherwise the edit is Inner only when the pre start equals both the post start and
        // index.
        int start = (int) (preSelection >> 32);
        if (start == (int) (postSelection >> 32) && start == index) {
            return DeletionType.Inner;
        }
        return notByUser;
    }
}
