/*
 * Stands in for the semantics key that JsonMapper2's kind 9 sets (SourceValues.source under it).
 */
package app.core;

public final class KeyHolder {
    public static final PropertyKey key = new PropertyKey("Source");

    private KeyHolder() {
    }
}
