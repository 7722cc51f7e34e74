/*
 * Stand-in for Compose UI's autofill ContentType under its shrunk name: the platform's autofill
 * hints for a field.
 */
package app.core;

public final class ti0 {
    public final String[] hints;

    public ti0(String... hints) {
        this.hints = hints;
    }
}
