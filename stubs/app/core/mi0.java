/*
 * Stand-in for Compose material's LocalContentColor under its shrunk name: the colour (a boxed
 * za0) that text and icons take when none is given.
 */
package app.core;

public final class mi0 {
    public static final SlotFlow a = new SlotFlow(() -> new za0(Colors.BLACK), 1);

    private mi0() {
    }
}
