/*
 * Text as a text field value holds it.
 */
package app.core;

public final class RichText {
    public final String text;

    public RichText(String text) {
        this.text = text;
    }
}
