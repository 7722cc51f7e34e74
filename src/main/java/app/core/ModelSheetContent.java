/*
 * The body of the model sheet: its title, the choice between cloud models and model pods
 * (onModeChange), the chat's selectable model rows (ScreenLambda kind 0, selecting through
 * onSelect), a retry button while the sheet cannot be used, and the models catalogue button
 * (onManage). Compact screens put the mode buttons under each other.
 */
package app.core;

import com.torderel.app.R;

public final class ModelSheetContent implements ContentFunction {
    public final boolean compact;
    public final ThemeColors colors;
    public final boolean busy;
    public final db1 onRetry;
    public final ModelMode mode;
    public final ob1 onModeChange;
    public final ChatMessage chat;
    public final ob1 onSelect;
    public final boolean enabled;
    public final db1 onManage;

    public ModelSheetContent(boolean compact, ThemeColors colors, boolean busy, db1 onRetry, ModelMode mode, ob1 onModeChange,
            ChatMessage chat, ob1 onSelect, boolean enabled, db1 onManage) {
        this.compact = compact;
        this.colors = colors;
        this.busy = busy;
        this.onRetry = onRetry;
        this.mode = mode;
        this.onModeChange = onModeChange;
        this.chat = chat;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.onManage = onManage;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        ScreenKit.column(c, androidx.compose.foundation.layout.c.j(EmptyModifier.INSTANCE, 16.0f, 8.0f), 8.0f, () -> {
            ScreenKit.text(c, ScreenKit.string(c, R.string.ai_model), ScreenKit.TITLE, colors.textPrimary, null);
            Runnable modes = () -> {
                modeButton(c, ModelMode.CLOUD, R.string.home_cloud_direct, "home.model.mode.cloud");
                modeButton(c, ModelMode.MODEL_POD, R.string.compute_pillar_model_pods, "home.model.mode.pods");
            };
            if (compact) {
                ScreenKit.column(c, EmptyModifier.INSTANCE, 4.0f, modes);
            } else {
                ScreenKit.row(c, EmptyModifier.INSTANCE, 8.0f, modes);
            }
            if (!enabled) {
                ScreenKit.button(c, ScreenKit.OUTLINED, ScreenKit.string(c, R.string.ai_retry), !busy, "home.model.retry", onRetry);
            }
            // The rows run in the column above, whose scope the first commit names DefaultHolder.
            new ScreenLambda(chat, colors, value -> onSelect.h(value), busy).invoke(DefaultHolder.INSTANCE, c, 0);
            ScreenKit.button(c, ScreenKit.PLAIN, ScreenKit.string(c, R.string.account_models_catalog_title), true, "home.model.manage", onManage);
        });
        return UnitValue.INSTANCE;
    }

    // The current mode's button is filled, the other outlined.
    private void modeButton(Composer c, ModelMode value, int label, String tag) {
        ScreenKit.button(c, mode == value ? ScreenKit.FILLED : ScreenKit.OUTLINED, ScreenKit.string(c, label), enabled, tag, () -> {
            onModeChange.h(value);
            return UnitValue.INSTANCE;
        });
    }
}
