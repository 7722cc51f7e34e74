/*
 * Applies a pointer icon to the view of the PointerIconProvider found through
 * Coroutines.findLocal, and reports the Compose hover-icon class name as its type.
 */
package app.core;

public final class PointerHoverIconModifier extends ModifierBase {
    @Override // app.core.ModifierBase
    public final boolean isHoverIconType(int i) {
        return i != 3 && i != 4;
    }

    @Override // app.core.ModifierBase
    public final void applyPointerIcon(PointerIcon icon) {
        // If no provider is found, nothing happens; a null icon falls back to
        // Equality.DEFAULT_ICON.
        PointerIconProvider pointerIconProvider = (PointerIconProvider) Coroutines.findLocal(this, PointerKeys.POINTER_ICON);
        if (pointerIconProvider != null) {
            PointerIconHolder pointerIconHolder = (PointerIconHolder) pointerIconProvider;
            if (icon == null) {
                PointerIcon.Companion.getClass();
                icon = Equality.DEFAULT_ICON;
            }
            PointerIconHelper.INSTANCE.setPointerIcon(pointerIconHolder.view, icon);
        }
    }

    @Override // app.core.ModifierBase
    public final Object getTypeName() {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    public PointerHoverIconModifier(Node node, Config config) {
        super(node, config);
    }
}
