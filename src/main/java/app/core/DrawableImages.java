/*
 * An image of an Android drawable (an app's icon, say), drawn at the drawable's own size.
 */
package app.core;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class DrawableImages {
    private DrawableImages() {
    }

    public static void DrawableImage(Drawable drawable, Composer composer, int changed) {
        float density = ((android.content.res.Resources) composer.consume(AndroidCompositionLocals_androidKt.LocalResources))
                .getDisplayMetrics().density;
        float width = Math.max(drawable.getIntrinsicWidth(), 0) / density;
        float height = Math.max(drawable.getIntrinsicHeight(), 0) / density;
        z72 modifier = EmptyModifier.INSTANCE.then(new SizeElement(width, height, width, height, true))
                .then(MaterialParts.drawing(draw -> {
                    drawable.setBounds(0, 0, (int) draw.getWidth(), (int) draw.getHeight());
                    drawable.draw(draw.canvas);
                }, config -> {
                }, drawable));
        Layouts.layout(composer, modifier, Layouts.EMPTY);
    }
}
