/*
 * Runs AppHelpers2.SecureTextField again with the same arguments (the brush, mask character and
 * mode as the last pass left them) when its restart scope is invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class SecureTextFieldRestart implements Function2 {
    private final xt3 state;
    private final z72 modifier;
    private final boolean enabled;
    private final kv3 textStyle;
    private final cu1 keyboardOptions;
    private final l92 keyboardActionHandler;
    private final bi3 textLayoutCallback;
    private final xq3 interactionSource;
    private final int obfuscationMode;
    private final char obfuscationChar;
    private final Brush cursorBrush;
    private final int changed;

    public SecureTextFieldRestart(xt3 state, z72 modifier, boolean enabled, kv3 textStyle, cu1 keyboardOptions, l92 keyboardActionHandler,
            bi3 textLayoutCallback, xq3 interactionSource, int obfuscationMode, char obfuscationChar,
            Brush cursorBrush, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.textLayoutCallback = textLayoutCallback;
        this.interactionSource = interactionSource;
        this.obfuscationMode = obfuscationMode;
        this.obfuscationChar = obfuscationChar;
        this.cursorBrush = cursorBrush;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers2.SecureTextField(state, modifier, enabled, textStyle, keyboardOptions, keyboardActionHandler,
                textLayoutCallback, interactionSource, obfuscationMode, obfuscationChar, cursorBrush, (gf0) composer,
                Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
