/*
 * Stand-in for Compose's Arrangement (Horizontal and Vertical) under the name most callers hold
 * an arrangement by, with the standard arrangements under the names they read; the other names
 * (dq, RowArrangement, HorizontalArrangement, VerticalArrangement) are its supertypes.
 */
package app.core;

public interface Alignment2 extends dq {
    Arrangements start = Arrangements.START;
    Arrangements START = start;
    Arrangements arrangeStart = start;
    Arrangements startArrangement = start;
    Arrangements rowArrangement = start;
    Arrangements ROW_ARRANGEMENT = start;
    Arrangements DEFAULT_ARRANGEMENT = start;
    Arrangements END = Arrangements.END;
    Arrangements top = Arrangements.TOP;
    Arrangements TOP = top;
    Arrangements arrangeTop = top;
    Arrangements columnArrangement = top;
    Arrangements BOTTOM = Arrangements.BOTTOM;
    Arrangements center = Arrangements.CENTER;
    Arrangements CENTER = center;
    Arrangements e = center;
    Arrangements spaceBetween = Arrangements.SPACE_BETWEEN;
    Arrangements SPACE_BETWEEN = spaceBetween;
    Arrangements g = spaceBetween;

    // AppComponents' fixed contents: the progress square's indicator and a top bar with no actions.
    Object progressContent = new ProgressContent();
    ContentFunction emptyActions = (scope, composer, changed) -> UnitValue.INSTANCE;

    // The load state that marks a failed font load.
    BooleanState failed = new BooleanState(false);

    // A colour space adapted to the D50 white point (see AdaptedColorSpace).
    static ColorSpace adapt(ColorSpace space) {
        return AdaptedColorSpace.adapt(space);
    }

    // A coroutine context element's defaults (Kotlin's CoroutineContext.Element).
    static kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext context) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.plus(element, context);
    }

    static kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    static kotlin.coroutines.CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    // The same three under the names DensityHolder calls them by (get, plus, minusKey).
    static kotlin.coroutines.CoroutineContext elementFor(kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key key) {
        return get(element, key);
    }

    static kotlin.coroutines.CoroutineContext timesImpl(kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext context) {
        return plus(element, context);
    }

    static kotlin.coroutines.CoroutineContext plusImpl(kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key key) {
        return minusKey(element, key);
    }

    /** A set of int arrays compared by identity. */
    static java.util.Set<int[]> newIdentitySet() {
        return java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    }

    static java.util.Set<int[]> legacyIntArraySet() {
        return newIdentitySet();
    }

    /** Compose's ImageBitmap(width, height, config): config 1 is alpha-only, 2 RGB 565, 3 half-float, else ARGB. */
    static ImageBitmap createImageBitmap(int width, int height, int config) {
        android.graphics.Bitmap.Config bitmapConfig = config == 1 ? android.graphics.Bitmap.Config.ALPHA_8
                : config == 2 ? android.graphics.Bitmap.Config.RGB_565
                : config == 3 ? android.graphics.Bitmap.Config.RGBA_F16 : android.graphics.Bitmap.Config.ARGB_8888;
        return new ImageBitmap(android.graphics.Bitmap.createBitmap(width, height, bitmapConfig), config);
    }

    /** The selection handle image for a cached drawing: a disc of the radius with its top-left quarter squared. */
    static android.graphics.Bitmap shapeFor(CacheDrawContext scope, float radius) {
        int size = Math.max(1, (int) Math.ceil(radius * 2));
        android.graphics.Bitmap image = android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(image);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(radius, radius, radius, paint);
        canvas.drawRect(0f, 0f, radius, radius, paint);
        return image;
    }

    /** SelectionHandle(offsetProvider, isStartHandle, direction, handlesCrossed, ...); see SelectionHandles. */
    static void selectionHandle(OffsetProvider offsetProvider, boolean isStartHandle, Object direction, boolean handlesCrossed,
            long minTouchTargetSize, float lineHeight, z72 modifier, Composer composer, int changed, int defaults) {
        SelectionHandles.handle(offsetProvider, isStartHandle, direction, handlesCrossed, minTouchTargetSize, lineHeight, modifier, composer, changed, defaults);
    }
}
