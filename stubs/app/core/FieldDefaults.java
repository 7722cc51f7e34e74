/*
 * Compose material's TextFieldDefaults.MinHeight under the holder name TextFieldContent reads it
 * by, in dp; see Dimens.
 */
package app.core;

public final class FieldDefaults {
    public static final float MIN_HEIGHT = 56.0f;

    private FieldDefaults() {
    }
}
