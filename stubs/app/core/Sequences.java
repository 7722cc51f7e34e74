/*
 * Stands in for the renamed holder of Kotlin's iterator { } builder: an iterator whose elements a
 * suspending block yields one at a time, run lazily as the iterator is read.
 */
package app.core;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

public final class Sequences {
    private Sequences() {
    }

    public static Iterator iterator(Function2 block) {
        return SequencesKt.iterator(block);
    }
}
