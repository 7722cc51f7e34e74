/*
 * Keeps a history of editor values as a chain of TaggedHolder nodes, newest at head, each linking
 * to the older one through first and holding its value in second. addEntry ignores a repeat of the
 * newest value. A change that keeps the text overwrites the newest entry. Any other change pushes
 * a new entry, clears tail, and trims the oldest entry once the summed text length passes the
 * limit.
 */
package app.core;

public final class BoundedChain {
    public TaggedHolder head = null;
    public TaggedHolder tail = null;
    public int length = 0;
    public boolean dirty = false;
    public Long sequenceNumber = null;

    public final void addEntry(EditorValue value) {
        StyledText text = value.text;
        this.dirty = false;
        TaggedHolder current = this.head;
        // A value identical to the newest entry changes nothing, though dirty is still cleared.
        if (!value.equals(current != null ? (EditorValue) current.second : null)) {
            String str = text.content;
            TaggedHolder taggedHolder = this.head;
            boolean sameText = Equality.areEqual(str, taggedHolder != null ? ((EditorValue) taggedHolder.second).text.content : null);
            TaggedHolder taggedHolder2 = this.head;
            if (sameText) {
                // Same text: replace the newest entry instead of adding one
                if (taggedHolder2 != null) {
                    taggedHolder2.second = value;
                    return;
                }
            } else {
                this.head = new TaggedHolder(28, taggedHolder2, value);
                // Adding a new entry discards whatever tail held.
                this.tail = null;
                int oldLength = this.length;
                // Example: a length of 99990 plus a 20-character text gives 100010, which is over
                // the limit, so the oldest entry is dropped; a chain holding only the new entry is
                // never trimmed.
                if ((this.length = text.content.length() + oldLength) > 100000) {
                    TaggedHolder node = this.head;
                    if ((node != null ? (TaggedHolder) node.first : null) != null) {
                        // Walk to the second-oldest entry and drop the oldest one
                        while (true) {
                            TaggedHolder next;
                            TaggedHolder afterNext;
                            if (node != null && (next = (TaggedHolder) node.first) != null) {
                                afterNext = (TaggedHolder) next.first;
                            } else {
                                afterNext = null;
                            }
                            if (afterNext == null) {
                                break;
                            }
                            node = (TaggedHolder) node.first;
                        }
                        if (node != null) {
                            node.first = null;
                        }
                        return;
                    }
                }
            }
        }
    }
}
