/*
 * Stand-in for Compose material's Surface: a box of its shape filled with its colour (and edged by
 * its border), at least as big as the constraints' minimum, whose content runs with the content
 * colour provided to it. The clickable form is also clickable (role Button); elevation is not
 * drawn.
 */
package app.core;

import androidx.compose.foundation.BackgroundElement;
import androidx.compose.foundation.ClickableElement;
import kotlin.jvm.functions.Function2;

public final class Surfaces {
    private Surfaces() {
    }

    /** Default bits: 1 shape, 2 colour, 3 content colour; the rest (elevations, border) need none. */
    public static void surface(z72 modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object border, Object content, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-513881741);
        render(null, modifier, true, (defaults & 2) != 0 ? null : shape, (defaults & 4) != 0 ? Colors.TRANSPARENT : color,
                (defaults & 8) != 0 ? Colors.UNSPECIFIED : contentColor, border, content, composer);
        composer.endReplaceGroup();
    }

    /** A surface whose content is an icon lambda; the same as surface. */
    public static void iconSurface(z72 modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object border, Object content, Composer composer, int changed, int defaults) {
        surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults);
    }

    /** Default bits: 2 enabled (true), 3 shape, 4 colour, 5 content colour. */
    public static void clickableSurface(Object onClick, z72 modifier, boolean enabled, Object shape, long color, long contentColor,
            float elevation, Object border, Object interactionSource, Object content, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-789752804);
        render(onClick, modifier, (defaults & 4) != 0 || enabled, (defaults & 8) != 0 ? null : shape,
                (defaults & 16) != 0 ? Colors.TRANSPARENT : color, (defaults & 32) != 0 ? Colors.UNSPECIFIED : contentColor,
                border, content, composer);
        composer.endReplaceGroup();
    }

    static void render(Object onClick, z72 modifier, boolean enabled, Object shape, long color, long contentColor,
            Object border, Object content, Composer composer) {
        ShapeSource s = shapeOf(shape);
        z72 m = (modifier != null ? modifier : EmptyModifier.INSTANCE).then(new BackgroundElement(color, s));
        if (border instanceof BorderStroke) {
            m = m.then(new BorderElement((BorderStroke) border, s));
        }
        if (onClick != null) {
            m = m.then(new ClickableElement(null, null, true, enabled, null, Role.Button, Buttons.supplier(onClick)));
        }
        final long provided = Colors.isSpecified(contentColor) ? contentColor : contentColorFor(color, composer);
        Layouts.layout(composer, m, SpecStyle.of(Alignment.TOP_START, true), (Function2) (c, changed) -> {
            CompositionLocals.provide(new ProvidedLocal[]{mi0.a.provides(new za0(provided))}, (Function2) (c2, changed2) -> {
                LayoutScopes.invoke(content, (Composer) c2);
                return UnitValue.INSTANCE;
            }, (Composer) c, 0);
            return UnitValue.INSTANCE;
        });
    }

    /** A shape as the ShapeSource that backgrounds and borders take; null is the rectangle. */
    static ShapeSource shapeOf(Object shape) {
        if (shape instanceof ShapeSource) {
            return (ShapeSource) shape;
        }
        if (!(shape instanceof Shape)) {
            return ShapeSource.RECTANGLE;
        }
        Shape outline = (Shape) shape;
        return new ShapeSource() {
            @Override
            public android.graphics.Path createPath(long size, LayoutDirection layoutDirection, Density density) {
                return outline.createPath(size, layoutDirection, density);
            }
        };
    }

    /**
     * The colour that reads on an opaque container: near black on a light one, white on a dark
     * one; on a see-through container, the content colour around it.
     */
    static long contentColorFor(long container, Composer composer) {
        if (!Colors.isSpecified(container) || Colors.alpha(container) < 0.5f) {
            return ((za0) composer.consume(mi0.a)).a;
        }
        return Colors.luminance(container) > 0.5f ? Colors.fromArgb(0xFF1C1B1F) : Colors.WHITE;
    }
}
