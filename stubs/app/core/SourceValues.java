/*
 * Stands in for the constant that JsonMapper2's kind 9 semantics block sets: the node is a source.
 */
package app.core;

public final class SourceValues {
    public static final SourceValue source = new SourceValue("Source");

    private SourceValues() {
    }
}
