/*
 * Stand-in for Kotlin's joinToString under the name a caller uses: the items as text with the
 * separator between them and the prefix (none when null) before; the mask leaves out the rest.
 */
package app.core;

public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix, int mask) {
        StringBuilder out = new StringBuilder(prefix != null ? prefix : "");
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                out.append(separator);
            }
            out.append(item);
            first = false;
        }
        return out.toString();
    }
}
