/*
 * Runs AppHelpers.AiTurnActions again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class AiTurnActionsUpdater implements Function2 {
    private final String text;
    private final boolean showManage;
    private final boolean regenerate;
    private final boolean retry;
    private final boolean isReading;
    private final int sourceCount;
    private final Supplier2 onCopy;
    private final Supplier2 onReadAloud;
    private final Supplier2 onRegenerate;
    private final Supplier2 onShowSources;
    private final Supplier2 onManageRateResponse;
    private final Supplier2 onManageRegenerateResponse;
    private final int changed;

    public AiTurnActionsUpdater(String text, boolean showManage, boolean regenerate, boolean retry, boolean isReading, int sourceCount, Supplier2 onCopy, Supplier2 onReadAloud, Supplier2 onRegenerate, Supplier2 onShowSources, Supplier2 onManageRateResponse, Supplier2 onManageRegenerateResponse, int changed) {
        this.text = text;
        this.showManage = showManage;
        this.regenerate = regenerate;
        this.retry = retry;
        this.isReading = isReading;
        this.sourceCount = sourceCount;
        this.onCopy = onCopy;
        this.onReadAloud = onReadAloud;
        this.onRegenerate = onRegenerate;
        this.onShowSources = onShowSources;
        this.onManageRateResponse = onManageRateResponse;
        this.onManageRegenerateResponse = onManageRegenerateResponse;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers.AiTurnActions(text, showManage, regenerate, retry, isReading, sourceCount, onCopy, onReadAloud, onRegenerate, onShowSources, onManageRateResponse, onManageRegenerateResponse, (Composer) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
