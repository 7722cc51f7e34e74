/*
 * A pair of values (first, second), as the chunking in TeamCrypto and the todo map update build
 * them.
 */
package app.core;

public final class FormField {
    public final Object first;
    public final Object second;

    public FormField(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
