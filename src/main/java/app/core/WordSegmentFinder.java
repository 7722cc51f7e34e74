/*
 * Segment finder over the words of a text: each run that a word break iterator marks as a word
 * (letters or digits) is one segment. source.first holds the text; source.second the line info
 * that the caller hands along.
 */
package app.core;

import android.text.SegmentFinder;

import java.text.BreakIterator;
import java.util.ArrayList;

public final class WordSegmentFinder extends SegmentFinder {
    private final int[] starts;
    private final int[] ends;

    public WordSegmentFinder(TauPair source) {
        String text = String.valueOf((CharSequence) source.first);
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(text);
        ArrayList<int[]> found = new ArrayList<>();
        int start = words.first();
        for (int end = words.next(); end != BreakIterator.DONE; start = end, end = words.next()) {
            if (Character.isLetterOrDigit(text.codePointAt(start))) {
                found.add(new int[] {start, end});
            }
        }
        starts = new int[found.size()];
        ends = new int[found.size()];
        for (int i = 0; i < found.size(); i++) {
            starts[i] = found.get(i)[0];
            ends[i] = found.get(i)[1];
        }
    }

    @Override
    public int previousStartBoundary(int offset) {
        return before(starts, offset);
    }

    @Override
    public int previousEndBoundary(int offset) {
        return before(ends, offset);
    }

    @Override
    public int nextStartBoundary(int offset) {
        return after(starts, offset);
    }

    @Override
    public int nextEndBoundary(int offset) {
        return after(ends, offset);
    }

    private static int before(int[] bounds, int offset) {
        for (int i = bounds.length - 1; i >= 0; i--) {
            if (bounds[i] < offset) {
                return bounds[i];
            }
        }
        return DONE;
    }

    private static int after(int[] bounds, int offset) {
        for (int bound : bounds) {
            if (bound > offset) {
                return bound;
            }
        }
        return DONE;
    }
}
