/*
 * Stands in for the value that JsonMapper2's kind 9 semantics block sets under KeyHolder.key
 * (SourceValues.source).
 */
package app.core;

public final class SourceValue {
    public final String name;

    public SourceValue(String name) {
        this.name = name;
    }
}
