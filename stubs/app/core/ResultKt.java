/*
 * Stands in for Kotlin's kotlin.ResultKt (throwOnFailure, which rethrows the exception that a
 * failed Result holds) and the sequence builder's iterator, under the names their callers use.
 */
package app.core;

public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void F(Object result) {
        throwOnFailure(result);
    }

    /** The iterator of a sequence builder: runs block (a suspend SequenceScope lambda) as items are asked for. */
    public static SequenceIterator iterator(kotlin.jvm.functions.Function2 block) {
        return new SequenceIterator(kotlin.sequences.SequencesKt.iterator(block));
    }

    /** SafeParcelWriter's field header under the names StringListParcelable calls; see ParcelWriter. */
    public static int beginHeader(android.os.Parcel parcel, int id) {
        return ParcelWriter.beginHeader(parcel, id);
    }

    public static void endHeader(android.os.Parcel parcel, int start) {
        ParcelWriter.finishHeader(parcel, start);
    }

    public static void writeString(android.os.Parcel parcel, int id, String value) {
        ParcelWriter.writeString(parcel, id, value);
    }
}
