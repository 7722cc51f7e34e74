/*
 * Runs AppHelpers2.DesktopLabelRow again with the same arguments when its restart scope is
 * invalidated (kind 1, the one kind its callers make).
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class DesktopLabelRowRestart implements Function2 {
    private final String label;
    private final String value;
    private final long valueColor;
    private final String testTag;
    private final int changed;

    public DesktopLabelRowRestart(String label, String value, long valueColor, String testTag, int changed, int kind) {
        this.label = label;
        this.value = value;
        this.valueColor = valueColor;
        this.testTag = testTag;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers2.DesktopLabelRow(label, value, valueColor, testTag, (gf0) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
