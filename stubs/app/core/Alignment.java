/*
 * Stand-in for Compose UI's Alignment, Alignment.Horizontal and Alignment.Vertical in one
 * contract, with the standard alignments under the names their callers use.
 */
package app.core;

public interface Alignment {
    // The context key of a coroutine exception handler (CoroutineExceptionHandler.Key).
    kotlin.coroutines.CoroutineContext.Key HANDLER_KEY = kotlinx.coroutines.CoroutineExceptionHandler.Key;
    // The snapshot mutation policies, which some callers read from here.
    SnapshotMutationPolicy STRUCTURAL_EQUALITY = SnapshotMutationPolicy.STRUCTURAL;
    SnapshotMutationPolicy structuralEquality = SnapshotMutationPolicy.STRUCTURAL;
    SnapshotMutationPolicy REFERENTIAL_EQUALITY = SnapshotMutationPolicy.REFERENTIAL;
    SnapshotMutationPolicy NEVER_EQUAL = SnapshotMutationPolicy.NEVER;
    SnapshotMutationPolicy DEFAULT = SnapshotMutationPolicy.STRUCTURAL;
    // The marker a lazy value holds until it is first computed (Kotlin's UNINITIALIZED_VALUE);
    // it is compared by identity only.
    Alignment UNINITIALIZED = new BiasAlignment(0f, 0f);
    BiasAlignment TOP_START = new BiasAlignment(-1f, -1f);
    BiasAlignment TopStart = TOP_START;
    BiasAlignment TOP_CENTER = new BiasAlignment(0f, -1f);
    BiasAlignment L = TOP_CENTER;
    BiasAlignment TOP_END = new BiasAlignment(1f, -1f);
    BiasAlignment CENTER_START = new BiasAlignment(-1f, 0f);
    BiasAlignment CENTER = new BiasAlignment(0f, 0f);
    BiasAlignment CENTER_END = new BiasAlignment(1f, 0f);
    BiasAlignment BOTTOM_START = new BiasAlignment(-1f, 1f);
    BiasAlignment BOTTOM_CENTER = new BiasAlignment(0f, 1f);
    BiasAlignment BOTTOM_END = new BiasAlignment(1f, 1f);
    // Box alignments under the names of what they align.
    BiasAlignment iconAlignment = CENTER;
    BiasAlignment containerAlignment = CENTER;
    BiasAlignment boxAlignment = TOP_START;
    BiasAlignment CONTENT_ALIGNMENT = TOP_START;
    BiasAlignment LAYER_DEFAULT = TOP_START;
    // Horizontal alignments (of a column's children).
    BiasAlignment START = BiasAlignment.horizontal(-1f);
    BiasAlignment Start = START;
    BiasAlignment start = START;
    BiasAlignment W = START;
    BiasAlignment horizontalStart = START;
    BiasAlignment horizontalAlignment = START;
    BiasAlignment columnAlignment = START;
    BiasAlignment CENTER_HORIZONTALLY = BiasAlignment.horizontal(0f);
    BiasAlignment CENTER_HORIZONTAL = CENTER_HORIZONTALLY;
    BiasAlignment centerHorizontally = CENTER_HORIZONTALLY;
    BiasAlignment END = BiasAlignment.horizontal(1f);
    // Vertical alignments (of a row's children).
    BiasAlignment TOP = BiasAlignment.vertical(-1f);
    BiasAlignment Top = TOP;
    BiasAlignment top = TOP;
    BiasAlignment verticalTop = TOP;
    BiasAlignment CENTER_VERTICALLY = BiasAlignment.vertical(0f);
    BiasAlignment CENTER_VERTICAL = CENTER_VERTICALLY;
    BiasAlignment CenterVertically = CENTER_VERTICALLY;
    BiasAlignment centerVertically = CENTER_VERTICALLY;
    BiasAlignment verticalCenter = CENTER_VERTICALLY;
    BiasAlignment verticalAlignment = CENTER_VERTICALLY;
    BiasAlignment rowAlignment = CENTER_VERTICALLY;
    BiasAlignment BOTTOM = BiasAlignment.vertical(1f);

    int alignHorizontally(int size, int space, LayoutDirection layoutDirection);

    int alignVertically(int size, int space);

    /** Along a row's cross axis: where in space an item of size starts (Alignment.Vertical's align). */
    default int align(int size, int space) {
        return alignVertically(size, space);
    }

    /** The packed offset (x high, y low) of a packed size inside a packed space. */
    default long align(long size, long space, LayoutDirection layoutDirection) {
        return IntPacking.pack(alignHorizontally(IntPacking.high(size), IntPacking.high(space), layoutDirection),
                alignVertically(IntPacking.low(size), IntPacking.low(space)));
    }

    /** The magnifier style of API level 28, whose Magnifier has no builder: the platform's text magnifier as it is. */
    MagnifierStyle api28MagnifierStyle = new MagnifierStyle() {
        @Override
        public boolean isSupported() {
            return true;
        }

        @Override
        public Fetcher create(android.view.View view, boolean useTextDefault, long size, float cornerRadius, float elevation, boolean clippingEnabled, bt0 density, float zoom) {
            return new MagnifierWrapper(14, new android.widget.Magnifier(view));
        }
    };
}
