/*
 * Stand-in for Compose material's TextFieldColors as TextFieldContent and its decoration read
 * them: the text colour, the text colour in the error state, the label colour and the container
 * colour.
 */
package app.core;

public final class FieldColors {
    public final long textColor;
    public final long errorTextColor;
    public final long labelColor;
    public final long containerColor;

    public FieldColors(long textColor, long errorTextColor, long labelColor, long containerColor) {
        this.textColor = textColor;
        this.errorTextColor = errorTextColor;
        this.labelColor = labelColor;
        this.containerColor = containerColor;
    }
}
