/*
 * Semantics block of AppHelpers' labelled elements (kind 6): the node's content description is the
 * given text, which the element is read and found by.
 */
package app.core;

public final class TagLambda implements ob1 {
    private final String text;
    private final int kind;

    public TagLambda(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object h(Object config) {
        FieldWriter.write((PropertyOwner) config, text);
        return UnitValue.INSTANCE;
    }
}
