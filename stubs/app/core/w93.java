/*
 * Stand-in for Compose UI's SemanticsActions under its shrunk name: the action keys autofill reads
 * (b click, c long click, v request focus, j set text), named as SemanticsConfiguration keeps them.
 */
package app.core;

public final class w93 {
    public static final ka3 b = new ka3(SemanticsConfiguration.ON_CLICK);
    public static final ka3 c = new ka3(SemanticsConfiguration.ON_LONG_CLICK);
    public static final ka3 v = new ka3("RequestFocus");
    public static final ka3 j = new ka3(SemanticsConfiguration.SET_TEXT);

    private w93() {
    }
}
