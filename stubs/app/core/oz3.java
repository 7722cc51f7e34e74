/*
 * Stand-in for material's LocalTypography under its shrunk name: a is the local the theme's type
 * scale is read from (an mz3). Screens take it as a static local; like LocalTypography
 * (StateFlowSelectorsKt.stateKey) it gives the app's typography by default.
 */
package app.core;

public final class oz3 {
    public static final s01 a = new s01(DefaultFactories.TYPOGRAPHY, 1);

    private oz3() {
    }
}
