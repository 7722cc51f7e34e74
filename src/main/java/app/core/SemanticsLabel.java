/*
 * The content description block (DescriptionLambda) under the name a text field's label uses.
 */
package app.core;

public final class SemanticsLabel extends DescriptionLambda {
    public SemanticsLabel(String description, int variant) {
        super(description, variant);
    }
}
