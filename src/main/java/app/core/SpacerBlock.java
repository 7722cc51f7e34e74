/*
 * The semantics blocks of AppComponents' texts: kinds 11 and 12 mark a section header and a top
 * bar title as headings; kind 10, the shared default modifier's, sets no property.
 */
package app.core;

public final class SpacerBlock implements Transform {
    private final int kind;

    public SpacerBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object transform(Object owner) {
        if (kind != 10) {
            FieldWriter.write((PropertyOwner) owner);
        }
        return UnitValue.INSTANCE;
    }
}
