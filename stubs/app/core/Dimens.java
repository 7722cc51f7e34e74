/*
 * Compose material's text field sizes under the holder names TextFieldContent reads: the space
 * above a labelled field (Dimens, in dp) and the field's minimum height (FieldDefaults).
 */
package app.core;

public final class Dimens {
    public static final float LABEL_PADDING = 8.0f;

    private Dimens() {
    }
}
