/*
 * Draws one of two text buttons, chosen by mode. Each button's click listener wraps callback in a
 * RecognizerLambda. Only arg2, the composer, and arg3, the change mask, are read; arg1 is ignored.
 */
package app.core;

public final class ItemBlock implements ContentFunction {
    public final int mode;
    public final RecognizerState callback;

    public ItemBlock(RecognizerState callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }


    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int n;
        switch(this.mode) {
            case 0:
                gf0 composer = (gf0)arg2;
                n = (Integer)arg3;
                // The button is drawn only when composer.S returns true for n & 1 and the test (n
                // & 0x11) != 16. Example: for n = 16 the test is false, since 16 & 17 = 16; for n
                // = 17 it is true.
                if (composer.S(n & 1, (n & 0x11) != 16)) {
                    // The listener is rebuilt only when callback changed or the object read is the
                    // DEFAULT_ON marker.
                    boolean bl = composer.h(this.callback);
                    Object object = composer.P();
                    if (bl || object == ValueHolder.DEFAULT_ON) {
                        object = new RecognizerLambda(this.callback, 2);
                        composer.k0(object);
                    }
                    ColorUtils.textButton((Supplier2)object, androidx.compose.foundation.layout.d.i(w72.J, 48.0F, 0.0F, 2), false, null, null, null, JsonFieldReader.primaryLabel, composer, 805306368, 508);
                } else {
                    composer.V();
                }
                return UnitValue.INSTANCE;
            // Every mode other than 0 lands here. It uses RecognizerLambda kind 0 with the
            // secondary label, instead of kind 2 with the primary label.
            default:
                composer = (gf0)arg2;
                n = (Integer)arg3;
                if (composer.S(n & 1, (n & 0x11) != 16)) {
                    boolean bl = composer.h(this.callback);
                    Object object = composer.P();
                    if (bl || object == ValueHolder.DEFAULT_ON) {
                        object = new RecognizerLambda(this.callback, 0);
                        composer.k0(object);
                    }
                    ColorUtils.textButton((Supplier2)object, androidx.compose.foundation.layout.d.i(w72.J, 48.0F, 0.0F, 2), false, null, null, null, JsonFieldReader.secondaryLabel, composer, 805306368, 508);
                } else {
                    composer.V();
                }
        }
        return UnitValue.INSTANCE;
    }
}
