/*
 * The popup content's positioned callback (ComposableLambda2 4): once the content has its size,
 * the popup window is laid out again over it.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class PositionLambda implements Function1 {
    private final LayoutOwner popup;
    private final int kind;

    public PositionLambda(LayoutOwner popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object coordinates) {
        if (popup.isAttachedToWindow()) {
            popup.windowManager.updateViewLayout(popup, popup.params);
        }
        return UnitValue.INSTANCE;
    }
}
