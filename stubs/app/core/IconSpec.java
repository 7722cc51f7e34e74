/*
 * The path of one of the app's icons, given to Icons.build as a PathBuilder block. The icons'
 * own drawings are not in the program, so each variant draws a plain placeholder shape of its
 * own: a ring, a square, a triangle or a diamond, by variant, on the 24 by 24 viewport.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class IconSpec implements Function1 {
    public final int variant;

    public IconSpec(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object builder) {
        // MultiStepWorker 2 keys global search's cloud rows by it too: a chat thread's id.
        if (builder instanceof ChatThread) {
            return ((ChatThread) builder).id;
        }
        placeholder((PathBuilder) builder, variant);
        return UnitValue.INSTANCE;
    }

    static void placeholder(PathBuilder p, int variant) {
        switch (variant % 4) {
            case 0:
                p.moveTo(12f, 4f).curveTo(16.4f, 4f, 20f, 7.6f, 20f, 12f).curveTo(20f, 16.4f, 16.4f, 20f, 12f, 20f)
                        .curveTo(7.6f, 20f, 4f, 16.4f, 4f, 12f).curveTo(4f, 7.6f, 7.6f, 4f, 12f, 4f).close();
                break;
            case 1:
                p.moveTo(5f, 5f).horizontalLineTo(19f).verticalLineTo(19f).horizontalLineTo(5f).close();
                break;
            case 2:
                p.moveTo(12f, 4f).lineTo(20f, 19f).horizontalLineTo(4f).close();
                break;
            default:
                p.moveTo(12f, 3f).lineTo(21f, 12f).lineTo(12f, 21f).lineTo(3f, 12f).close();
        }
    }
}
