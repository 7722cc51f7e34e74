/*
 * Defines a StatusCode subtype with one shared INFINITE instance whose diagnostic id is -1.
 */
package app.core;

public final class InfiniteDuration extends StatusCode {

    public static final InfiniteDuration INFINITE = new InfiniteDuration(-1);

    public InfiniteDuration(int diagnosticId) {
        super(diagnosticId);
    }
}
