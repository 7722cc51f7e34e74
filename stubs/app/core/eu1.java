/*
 * Stands in for a shrunk holder of Kotlin string-template and data-class hashCode helpers, under
 * its shrunk name.
 */
package app.core;

public final class eu1 {
    private eu1() {
    }

    /** One step of a data class's hashCode: (hash + the int's hash) * multiplier. */
    public static int a(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** prefix + first + infix + second. */
    public static String i(int first, int second, String prefix, String infix) {
        return prefix + first + infix + second;
    }

    /** builder's text + text + separator. */
    public static String n(StringBuilder builder, String text, char separator) {
        return builder.append(text).append(separator).toString();
    }
}
