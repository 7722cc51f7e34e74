/*
 * A semantics block that gives a node its content description (the composer bar's field, send
 * and attach buttons; see SemanticsLabel and ClickCallback for the same block under other names).
 */
package app.core;

public class DescriptionLambda implements Invokable1, Transform {
    public final String description;
    public final int variant;

    public DescriptionLambda(String description, int variant) {
        this.description = description;
        this.variant = variant;
    }

    @Override
    public Object transform(Object receiver) {
        FieldWriter.write((PropertyOwner) receiver, description);
        return UnitValue.INSTANCE;
    }

    @Override
    public Object invoke(Object receiver) {
        return transform(receiver);
    }
}
