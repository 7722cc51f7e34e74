/*
 * The first eight elements of a source sequence: what DropTakeSequence.take gives when its count
 * is too large to add eight to.
 */
package app.core;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class SingletonIterable implements Sequence {
    public final Sequence source;

    public SingletonIterable(Sequence source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return new SliceSequence(this.source, 0, 8).iterator();
    }
}
