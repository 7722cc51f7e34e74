/*
 * Semantics blocks (Compose's `semantics { }` lambdas) that several nodes share: PLAIN sets
 * nothing, HEADING marks the node as a heading.
 */
package app.core;

public final class SemanticsBlocks {
    public static final Transform PLAIN = config -> UnitValue.INSTANCE;
    public static final Transform HEADING = config -> {
        FieldWriter.write((PropertyOwner) config);
        return UnitValue.INSTANCE;
    };

    private SemanticsBlocks() {
    }
}
