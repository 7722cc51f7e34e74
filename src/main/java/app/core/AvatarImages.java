/*
 * The avatar image of the avatar panel (AvatarScreen): the bitmap drawn scaled into the given
 * modifier's box; without a bitmap the box stays empty.
 */
package app.core;

import android.graphics.Bitmap;

public final class AvatarImages {
    private AvatarImages() {
    }

    public static void avatar(Bitmap bitmap, z72 modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-1414557080);
        if (bitmap != null) {
            boolean changedBitmap = composer.changed(bitmap);
            Object painter = composer.rememberedValue();
            if (changedBitmap || painter == Slots.empty) {
                painter = new cx(new bi(bitmap), (long) bitmap.getWidth() << 32 | bitmap.getHeight() & 0xffffffffL);
                composer.updateRememberedValue(painter);
            }
            cz3.b((cx) painter, modifier, jj1.O, pi0.a, 1.0F, composer, 0, 0);
        } else {
            Layouts.layout(composer, modifier, Layouts.EMPTY);
        }
        composer.endReplaceGroup();
    }
}
