/*
 * Runs AppComponents.StatusLabel again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class StatusLabelBlock implements Function2 {
    private final String text;
    private final Severity severity;
    private final int changed;

    public StatusLabelBlock(String text, Severity severity, int changed, int variant) {
        this.text = text;
        this.severity = severity;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppComponents.StatusLabel(text, severity, (Composer) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
