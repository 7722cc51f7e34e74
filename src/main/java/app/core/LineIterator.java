/*
 * Splits a CharSequence into lines lazily. hasNext scans from start for '\n', '\r' or "\r\n" and
 * caches the line end. next returns that slice without the break and moves start past it. A
 * trailing break yields a final empty line.
 */
package app.core;

import java.util.Iterator;

public final class LineIterator implements Iterator, Effect {
    public int end;
    public int nextBreak;
    public int start;
    /**
     * 0 means not yet scanned, 1 means a line is cached, 2 means finished.
     */
    public int state;
    public final CharSequence source;

    public LineIterator(CharSequence charSequence) {
        this.source = charSequence;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        int i = this.state;
        if (i != 0) {
            return i == 1;
        }
        int i2 = 2;
        // A -1 break length means the last line has already been handed out.
        if (this.nextBreak < 0) {
            this.state = 2;
            return false;
        }
        int length = this.source.length();
        int i4 = this.start;
        int length2 = this.source.length();
        // find the next line break; "\r\n" counts as one break of length 2, end of text gives -1
        while (true) {
            if (i4 >= length2) {
                i2 = -1;
                break;
            }
            char cCharAt = this.source.charAt(i4);
            if (cCharAt != '\n' && cCharAt != '\r') {
                i4++;
                continue;
            }
            // i2 stays 2 only for "\r\n". For "a\r\nb", end becomes 1 and the next start becomes
            // 3.
            if (cCharAt != '\r' || i4 + 1 >= this.source.length() || this.source.charAt(i4 + 1) != '\n') {
                i2 = 1;
            }
            length = i4;
            break;
        }
        this.state = 1;
        this.nextBreak = i2;
        this.end = length;
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.state = 0;
            int i = this.end;
            int i2 = this.start;
            // For an empty source the first line is "" and then iteration stops.
            this.start = this.nextBreak + i;
            return this.source.subSequence(i2, i).toString();
        }
        Errors.fail();
        return null;
    }
}
