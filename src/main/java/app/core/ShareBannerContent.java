/*
 * The body of the assistant's share banner: how many shared items wait, the first one's message,
 * and the button that takes them in (onAction).
 */
package app.core;

import com.torderel.app.R;

import java.util.List;

public final class ShareBannerContent implements ContentFunction {
    public final Supplier2 onAction;
    public final List items;
    public final ThemeColors colors;
    public final String message;
    public final int kind;

    public ShareBannerContent(Supplier2 onAction, List items, ThemeColors colors, String message, int kind) {
        this.onAction = onAction;
        this.items = items;
        this.colors = colors;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        ScreenKit.column(c, androidx.compose.foundation.layout.c.j(EmptyModifier.INSTANCE, 12.0f, 10.0f), 6.0f, () -> {
            String title = ((android.content.res.Resources) c.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalResources))
                    .getString(R.string.assistant_share_pending_title, items.size());
            ScreenKit.text(c, title, ScreenKit.LABEL, colors.textPrimary, null);
            ScreenKit.text(c, message, ScreenKit.BODY, colors.textSecondary, null);
            ScreenKit.button(c, ScreenKit.PLAIN, ScreenKit.string(c, R.string.action_open), true, "assistant.share.open", onAction);
        });
        return UnitValue.INSTANCE;
    }
}
