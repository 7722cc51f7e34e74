/*
 * Maps a text selection anchor to a cursor position inside one laid-out text block.
 * convertSeekTime checks that the anchor belongs to this block through startTimeUs and that the
 * reader from leftBound is attached. It then clamps the offset to findIndex, which caches the end
 * of the last visible line per layout under a lock on self. currentFormat reads the same layout
 * from rightBound.
 */
package app.core;

public final class SeekIndex {

    public final Bound leftBound;
    public final SeekIndex self;
    public final Bound rightBound;

    public int lastIndex;
    public ScopeHolder lastSeekEntry;
    public final long startTimeUs;

    public SeekIndex(long startTimeUs, Bound prevReader, Bound nextEntry) {
        this.startTimeUs = startTimeUs;
        this.leftBound = prevReader;
        this.rightBound = nextEntry;
        this.self = this;
        // A value of -1 together with a null lastSeekEntry marks an empty cache; a null format
        // matches that cache and returns -1 without touching any layout.
        this.lastIndex = -1;
    }

    /**
     * End offset of the last line that fits in the layout's visible height,
     * cached for the last layout seen.
     */
    public int findIndex(ScopeHolder format) {
        int i;
        synchronized (this.self) {
            if (this.lastSeekEntry != format) {
                MultiParagraphLayout multiParagraphLayout = format.layout;
                boolean z = multiParagraphLayout.didExceedMaxLines;
                int line = 0;
                // Only the low 32 bits of size are read, as the vertical extent. When lines were
                // cut off, or the layout is no taller than that extent, the last line is used.
                if (!z && ((int) (format.size & 4294967295L)) < multiParagraphLayout.height) {
                    int lineForVerticalPosition = multiParagraphLayout.getLineForVerticalPosition((int) (format.size & 4294967295L));
                    int i2 = format.layout.lineCount;
                    if (lineForVerticalPosition > i2 - 1) {
                        lineForVerticalPosition = i2 - 1;
                    }
                    while (lineForVerticalPosition >= 0 && format.layout.getLineTop(lineForVerticalPosition) >= ((int) (format.size & 4294967295L))) {
                        lineForVerticalPosition--;
                    }
                    if (lineForVerticalPosition >= 0) {
                        line = lineForVerticalPosition;
                    }
                } else {
                    line = multiParagraphLayout.lineCount - 1;
                }
                // The cache is keyed on layout identity, so a new ScopeHolder is recomputed even
                // when its content is equal.
                this.lastIndex = format.layout.getLineEnd(line, true);
                this.lastSeekEntry = format;
            }
            i = this.lastIndex;
        }
        return i;
    }

    public SampleReader2 currentReader() {
        SampleReader2 sampleReader2 = (SampleReader2) this.leftBound.get();
        if (sampleReader2 == null || !sampleReader2.isAttached()) {
            return null;
        }
        return sampleReader2;
    }

    /**
     * Position for the selection's start or end anchor when that anchor belongs to this instance.
     */
    public long convertSeekTime(TextSelectionRange timeUs, boolean cursorOffset) {
        Timestamp timestamp2 = timeUs.end;
        Timestamp timestamp = timeUs.start;
        long startTimeUs = this.startTimeUs;
        // With cursorOffset true the start anchor's owner must match, otherwise the end anchor's
        // owner must match.
        if ((!cursorOffset || timestamp.selectableId == startTimeUs) && (cursorOffset || timestamp2.selectableId == startTimeUs) && currentReader() != null) {
            ScopeHolder layout = (ScopeHolder) this.rightBound.get();
            if (layout != null) {
                // The offset is clamped to 0..findIndex, so offset 120 with a visible end of 80
                // gives 80.
                return PeopleButtons.getCursorOffsetPair(layout, Ranges.coerceIn(cursorOffset ? timestamp.offset : timestamp2.offset, 0, findIndex(layout)), cursorOffset, timeUs.handlesCrossed);
            }
        }
        // Two packed NaN floats: no position.
        return 9205357640488583168L;
    }

    /**
     * The laid-out text, or an empty text when there is no layout.
     */
    public DensityScale currentFormat() {
        ScopeHolder currentFormat = (ScopeHolder) this.rightBound.get();
        return currentFormat == null ? new DensityScale("") : currentFormat.input.text;
    }

}
