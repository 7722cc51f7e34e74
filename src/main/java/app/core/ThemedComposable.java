/*
 * Holds two composable lambdas in one class, chosen by index, which each constructor fixes. The
 * (Supplier2, boolean) form is index 0, and the (boolean, ThemeColors) form is index 1. Index 0
 * wraps a modifier with a remembered HandleDrawer built from the current selection color. Index 1
 * shows the compute_provision_choose string in selectedText when active and in primaryText
 * otherwise.
 */
package app.core;

import com.torderel.app.R;

public final class ThemedComposable implements ContentFunction {
    public final int index;
    public final Object captured;
    public final boolean active;

    public ThemedComposable(boolean z, ThemeColors themeColors) {
        this.index = 1;
        this.active = z;
        this.captured = themeColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.index;
        Object captured = this.captured;
        boolean active = this.active;
        switch (i) {
            case 0: {
                UiModifier modifier = (UiModifier) obj;
                UiComposer composer = (UiComposer) obj2;
                ((Number) obj3).intValue();
                composer.startReplaceGroup(-196777734);
                long color = ((SelectionColorSet) composer.consume(SelectionLocals.colors)).color;
                boolean colorChanged = composer.changedLong(color);
                Supplier2 supplier = (Supplier2) captured;
                boolean invalid = colorChanged | composer.changed(supplier) | composer.changedBoolean(active);
                Object remembered = composer.rememberedValue();
                // The HandleDrawer is rebuilt only when the selection color, the supplier or
                // active has changed, or when nothing has been remembered yet. Otherwise the
                // stored instance is reused across recompositions.
                if (invalid || remembered == ComposerSlots.EMPTY) {
                    remembered = new HandleDrawer(color, supplier, active);
                    composer.updateRememberedValue(remembered);
                }
                UiModifier drawn = androidx.compose.ui.draw.a.b(modifier, (Transform) remembered);
                // Closes the replace group opened with the fixed key above, so the remembered
                // drawer stays in this group's slot.
                composer.endGroup(false);
                return drawn;
            }
            default: {
                RowContent row = (RowContent) obj;
                UiComposer composer = (UiComposer) obj2;
                int flags = ((Number) obj3).intValue();
                row.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    String text = ChatUtils.getStringResource(R.string.compute_provision_choose, composer);
                    ThemeColors colors = (ThemeColors) captured;
                    TextFieldInternals.BasicField(text, null, active ? colors.selectedText : colors.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    public ThemedComposable(Supplier2 supplier2, boolean z) {
        this.index = 0;
        this.captured = supplier2;
        this.active = z;
    }
}
