/*
 * Queues edit operations and writes them onto the tape of an OpSink, holding back value pushes,
 * skips, removals and moves so that neighbouring requests can merge first. remove() grows a
 * pending removal when the new index equals removeStart. Otherwise it writes the old run first.
 * flushRemove() always calls flushValues() before appending its own op, so queued skips and values
 * reach the tape ahead of the removal or range. seek() moves position forward to source.range by
 * appending SimpleLayoutAction.Default with the distance. removeStart, pendingIndexA and
 * pendingIndexB use -1 to mean that nothing is set.
 */
package app.core;

import java.util.ArrayList;

public final class OpWriter {
    public OpSink writer;
    public final Composer source;
    public final ValueBuffer buffer;
    public final ArrayList pendingValues;
    public int pendingRunLength;

    public int pendingIndexA = -1;
    public boolean dirty;
    public int removeStart;
    public int pendingIndexB;

    public boolean ready;
    public int pendingSkips;
    public int position;

    public OpWriter(Composer source, OpSink writer) {
        this.source = source;
        this.writer = writer;
        buffer = new ValueBuffer(1, false);
        ready = true;
        pendingValues = new ArrayList();
        removeStart = -1;
        pendingIndexA = -1;
        pendingIndexB = -1;
    }

    /**
     * Drops the most recently queued value if there is one. With nothing queued it counts a skip
     * instead, which flushValues() later writes as a single BulkFillOp. flushRemove() runs first,
     * so any pending removal is written before this change is recorded.
     */
    public final void undoOrSkip() {
        flushRemove();
        ArrayList pending = pendingValues;
        if (!pending.isEmpty()) {
            pending.remove(pending.size() - 1);
        } else {
            pendingSkips++;
        }
    }

    /**
     * Writes queued skips first, as one BulkFillOp carrying the count. It then copies all queued
     * values into one array for a single PushValuesOp. For example, two skips and values [a, b]
     * give BulkFillOp(2) followed by PushValuesOp([a, b]). Both queues are reset, so a second call
     * writes nothing.
     */
    public final void flushValues() {
        int skips = pendingSkips;
        if (skips > 0) {
            OpTape tape = writer.tape;
            tape.append(BulkFillOp.INSTANCE);
            // The operation's int arguments start at the top of the current frame.
            tape.intArgs[tape.top - tape.frames[tape.frameCount - 1].start] = skips;
            pendingSkips = 0;
        }
        ArrayList pending = pendingValues;
        if (!pending.isEmpty()) {
            OpSink sink = writer;
            int size = pending.size();
            Object[] values = new Object[size];
            for (int index = 0; index < size; index++) {
                values[index] = pending.get(index);
            }
            if (size != 0) {
                OpTape tape = sink.tape;
                tape.append(PushValuesOp.INSTANCE);
                TapeArgs.putObject(tape, 0, values);
            }
            pending.clear();
        }
    }

    /**
     * Writes the pending run only when its length is positive. It writes RemoveOp(start, count)
     * when removeStart is set, and RangeOp(pendingIndexA, pendingIndexB, count) otherwise.
     * Afterwards the markers go back to -1 and the length to 0, so each run is written exactly
     * once.
     */
    public final void flushRemove() {
        int count = pendingRunLength;
        if (count > 0) {
            int start = removeStart;
            if (start >= 0) {
                flushValues();
                OpTape tape = writer.tape;
                tape.append(RemoveOp.INSTANCE);
                int base = tape.top - tape.frames[tape.frameCount - 1].start;
                int[] args = tape.intArgs;
                args[base] = start;
                args[base + 1] = count;
                removeStart = -1;
            } else {
                int to = pendingIndexB;
                int from = pendingIndexA;
                flushValues();
                OpTape tape = writer.tape;
                tape.append(RangeOp.INSTANCE);
                int base = tape.top - tape.frames[tape.frameCount - 1].start;
                int[] args = tape.intArgs;
                args[base + 1] = to;
                args[base] = from;
                args[base + 2] = count;
                pendingIndexA = -1;
                pendingIndexB = -1;
            }
            pendingRunLength = 0;
        }
    }

    /**
     * Takes the distance from position to range.end when useEnd is true, or to range.start
     * otherwise. A negative distance fails, and zero writes nothing. For example, position 4 and
     * start 10 append the op with 6 and set position to 10.
     */
    public final void seek(boolean useEnd) {
        PositionRange range = source.range;
        int startOffset = useEnd ? range.end : range.start;
        int newRunLength = startOffset - position;
        if (newRunLength < 0) GuardKt.fail("Tried to seek backward");
        if (newRunLength > 0) {
            OpTape opTape = writer.tape;
            opTape.append(SimpleLayoutAction.Default);
            opTape.intArgs[opTape.top - opTape.frames[opTape.frameCount - 1].start] = newRunLength;
            position = startOffset;
        }
    }

    /**
     * Queues removal of i items at index newRunLength. A count of i <= 0 is ignored, and a
     * negative index fails. A call at the same index as the pending removal adds to its count, so
     * remove(3, 2) then remove(3, 1) become one removal of 3 items at index 3. Any other index
     * flushes the pending run first.
     */
    public final void remove(int newRunLength, int i) {
        if (i <= 0) return;
        if (!(newRunLength >= 0)) GuardKt.fail("Invalid remove index " + newRunLength);
        if (this.removeStart == newRunLength) {
            this.pendingRunLength += i;
            return;
        }
        flushRemove();
        this.removeStart = newRunLength;
        this.pendingRunLength = i;
    }
}
