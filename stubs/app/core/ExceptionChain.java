/*
 * Stands in for a renamed piece of Kotlin's standard library: toList of kotlin.sequences, under
 * the names its callers use.
 */
package app.core;

public final class ExceptionChain {
    private ExceptionChain() {
    }

    public static java.util.List toList(kotlin.sequences.Sequence sequence) {
        return kotlin.sequences.SequencesKt.toList(sequence);
    }
}
