/*
 * Stand-in for Compose foundation's LocalTextSelectionColors: the selection colours in force,
 * by default a blue handle over a translucent blue background.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class SelectionLocals {
    public static final CompositionLocal colors = new s01((Function0) () -> new SelectionColorSet(
            Colors.fromArgb(0xFF4286F4), Colors.fromArgb(0x664286F4)), 0);

    private SelectionLocals() {
    }
}
