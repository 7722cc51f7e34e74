/*
 * Stand-in for Compose's TextFieldValue under its shrunk name, as AppUtils2 reads it: a the text
 * (an AnnotatedString), b the selection (a packed TextRange). TextFieldValue is the class that is
 * made.
 */
package app.core;

public abstract class au3 {
    public final xm a;
    public final long b;

    protected au3(xm a, long b) {
        this.a = a;
        this.b = b;
    }
}
