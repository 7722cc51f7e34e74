/*
 * The icon of a text context menu item, the body of its ComposableBlock (called with the icon
 * tint, the composer and the changed flags): a built-in item's drawable resource (3), a text
 * classification's icon (5, a Drawable) or a remote action's icon (6), drawn into the icon box.
 */
package app.core;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import kotlin.jvm.functions.Function3;

public final class MenuItemIcon implements Function3 {
    public final int kind;
    public final Object source;

    public MenuItemIcon(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object tint, Object composer, Object changed) {
        Composer c = (Composer) composer;
        Context context = (Context) c.consume(AndroidLocals.LocalContext);
        Drawable drawable;
        switch (kind) {
            case 3:
                drawable = context.getDrawable(((BuiltInItem) source).iconRes);
                break;
            case 6:
                drawable = ((RemoteAction) source).getIcon().loadDrawable(context);
                break;
            default:
                drawable = (Drawable) source;
        }
        if (drawable != null) {
            CoroutineUtils.image(new ImagePainter() {
                @Override
                public long getIntrinsicSize() {
                    return ((long) Float.floatToRawIntBits(drawable.getIntrinsicWidth()) << 32)
                            | (Float.floatToRawIntBits(drawable.getIntrinsicHeight()) & 0xffffffffL);
                }

                @Override
                public void draw(Canvas canvas, float width, float height, boolean rtl) {
                    drawable.setBounds(0, 0, (int) width, (int) height);
                    drawable.draw(canvas);
                }
            }, null, null, null, 1f, c, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
