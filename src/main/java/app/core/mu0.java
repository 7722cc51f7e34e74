/*
 * Runs AppHelpers2.DesktopTimeStatus again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class mu0 implements Function2 {
    private final DeviceInfo desktop;
    private final DesktopsState state;
    private final long now;
    private final int changed;

    public mu0(DeviceInfo desktop, DesktopsState state, long now, int changed) {
        this.desktop = desktop;
        this.state = state;
        this.now = now;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers2.DesktopTimeStatus(desktop, state, now, (gf0) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
