/*
 * Stand-in for Compose material's TextField under the name a screen calls; see TextFields.
 */
package app.core;

public final class TextFieldMaterial {
    private TextFieldMaterial() {
    }

    public static void textField(String value, Object onValueChange, z72 modifier, boolean enabled, Object textStyle,
            Object label, Object placeholder, Object trailing, boolean isError, Object option9, Object option10,
            Object option11, boolean singleLine, int maxLines, int minLines, Object option15, Object option16,
            Composer composer, int changed, int changed1, int defaults) {
        TextFields.field(value, onValueChange, modifier, enabled, textStyle, label, placeholder, trailing, isError, option9,
                option10, option11, singleLine, maxLines, minLines, option15, option16, composer, changed, changed1, defaults);
    }
}
