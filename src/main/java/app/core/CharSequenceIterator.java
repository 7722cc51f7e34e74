/*
 * Presents the first `end` characters of a `CharSequence` as a `CharacterIterator`. All movement
 * is kept within the range 0 to `end`, and reaching `end` yields `DONE`.
 */
package app.core;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {

    public final CharSequence text;

    public final int end;

    public int index;

    public CharSequenceIterator(CharSequence str, int i) {
        this.text = str;
        this.end = i;
        this.index = 0;
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            throw new InternalError();
        }
    }

    @Override
    public final char current() {
        int i = this.index;
        // Index `end` is the valid past-the-end position, and reading there returns `DONE` instead
        // of indexing the text.
        return i == this.end ? DONE : this.text.charAt(i);
    }

    @Override
    public final char first() {
        this.index = 0;
        return current();
    }

    @Override
    public final int getBeginIndex() {
        return 0;
    }

    @Override
    public final int getEndIndex() {
        return this.end;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final char last() {
        // With an empty range the index is set to 0 and `DONE` is returned; otherwise the index
        // moves to `end - 1`.
        int i = this.end;
        if (i == 0) {
            this.index = i;
            return DONE;
        }
        int i2 = i - 1;
        this.index = i2;
        return this.text.charAt(i2);
    }

    @Override
    public final char next() {
        // Moving past the last character leaves the index at `end`. Example: with `end` 3 and
        // index 2, `next()` returns `DONE` and sets the index to 3.
        int i = this.index + 1;
        this.index = i;
        int i2 = this.end;
        if (i < i2) {
            return this.text.charAt(i);
        }
        this.index = i2;
        return DONE;
    }

    @Override
    public final char previous() {
        int i = this.index;
        // At index 0 the index stays unchanged and `DONE` is returned.
        if (i <= 0) {
            return DONE;
        }
        int i2 = i - 1;
        this.index = i2;
        return this.text.charAt(i2);
    }

    @Override
    public final char setIndex(int i) {
        // Positions 0 through `end` inclusive are accepted; anything else goes to `f5.s` and
        // returns char 0 without moving.
        if (i > this.end || i < 0) {
            f5.s("invalid position");
            return (char) 0;
        }
        this.index = i;
        return current();
    }
}
