/*
 * The content description block (DescriptionLambda) under the name a labelled button's
 * clickable modifier uses.
 */
package app.core;

public final class ClickCallback extends DescriptionLambda {
    public ClickCallback(String description, int variant) {
        super(description, variant);
    }
}
