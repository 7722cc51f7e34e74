/*
 * One shrunk name of the bundled libraries' merged holder class, Fetcher (whose variant picks the
 * role): protobuf's Writer that a schema writes a message to, and the platform magnifier wrapper
 * that a magnifier node drives (value is the android Magnifier; getSize its size), and Compose's
 * TextMeasurer (variant 30: its font resolver, density and direction, and handler its layout
 * cache of 8 results).
 */
package app.core;

public class TypedHolder2 extends Fetcher {
    public final Object value;
    public final TextMeasureOptions fontFamilyResolver;
    public final Density density;
    public final LayoutDirection layoutDirection;
    public final TextMeasureCache handler;

    public TypedHolder2(int variant, Object target) {
        this(variant, target, null, null, null);
    }

    public TypedHolder2(TextMeasureOptions fontFamilyResolver, ResourceFactory density, LayoutDirection layoutDirection) {
        this(30, new TextMeasureCache(8), fontFamilyResolver, density, layoutDirection);
    }

    private TypedHolder2(int variant, Object target, TextMeasureOptions fontFamilyResolver, Density density,
            LayoutDirection layoutDirection) {
        super(variant, target);
        this.value = target;
        this.fontFamilyResolver = fontFamilyResolver;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.handler = target instanceof TextMeasureCache ? (TextMeasureCache) target : null;
    }

    public long getSize() {
        return size();
    }
}
