/*
 * Runs AppHelpers.HomeEmptyState again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class EmptyStateRestart implements Function2 {
    private final boolean showStrictBadge;
    private final Supplier2 onBadgeClick;
    private final int changed;

    public EmptyStateRestart(boolean showStrictBadge, Supplier2 onBadgeClick, int changed) {
        this.showStrictBadge = showStrictBadge;
        this.onBadgeClick = onBadgeClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers.HomeEmptyState(showStrictBadge, onBadgeClick, (Composer) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
