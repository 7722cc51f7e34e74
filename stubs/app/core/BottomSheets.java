/*
 * Stand-in for Compose material's ModalBottomSheet and rememberModalBottomSheetState under the
 * name a screen calls; see Sheets. The state is whether the sheet shows (it does while called).
 */
package app.core;

public final class BottomSheets {
    private BottomSheets() {
    }

    public static Object rememberSheetState(int changed, int defaults, Composer composer) {
        Object state = composer.rememberedValue();
        if (state == Composer.EMPTY) {
            state = new ParcelableMutableState(Boolean.TRUE, SnapshotMutationPolicy.STRUCTURAL);
            composer.updateRememberedValue(state);
        }
        return state;
    }

    public static void modalSheet(Object onDismissRequest, z72 modifier, Object sheetState, float sheetMaxWidth, Object shape,
            long containerColor, long contentColor, long scrimColor, Object dragHandle, Object insets, Object properties,
            Object content, Composer composer, int changed, int defaults) {
        Sheets.modalSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor, scrimColor,
                dragHandle, insets, properties, content, composer, changed, defaults);
    }
}
