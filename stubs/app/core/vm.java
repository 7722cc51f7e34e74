/*
 * Stand-in for Compose's AnnotatedString.Builder under its shrunk name: J is the text so far, K the
 * string annotations (um ranges); b and c append a character and a string, a styles a range with
 * an fi3 span style, and f builds the annotated text.
 */
package app.core;

import java.util.ArrayList;

public final class vm {
    public final StringBuilder J = new StringBuilder();
    public final ArrayList K = new ArrayList();
    public final ArrayList L = new ArrayList();

    public void a(fi3 style, int start, int end) {
        L.add(new Object[]{style, start, end});
    }

    public void b(char c) {
        J.append(c);
    }

    public void c(String text) {
        J.append(text);
    }

    public xm f() {
        return new LinkedText(J.toString(), new ArrayList(L), new ArrayList(K));
    }
}
