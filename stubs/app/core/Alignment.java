/*
 * Stand-in for Compose UI's Alignment, Alignment.Horizontal and Alignment.Vertical in one
 * contract, with the standard alignments under the names their callers use.
 */
package app.core;

public interface Alignment {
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
    BiasAlignment TOP_END = new BiasAlignment(1f, -1f);
    BiasAlignment CENTER_START = new BiasAlignment(-1f, 0f);
    BiasAlignment CENTER = new BiasAlignment(0f, 0f);
    BiasAlignment CENTER_END = new BiasAlignment(1f, 0f);
    BiasAlignment BOTTOM_START = new BiasAlignment(-1f, 1f);
    BiasAlignment BOTTOM_CENTER = new BiasAlignment(0f, 1f);
    BiasAlignment BOTTOM_END = new BiasAlignment(1f, 1f);
    // Horizontal alignments (of a column's children).
    BiasAlignment START = new BiasAlignment(-1f, -1f);
    BiasAlignment Start = START;
    BiasAlignment start = START;
    BiasAlignment horizontalStart = START;
    BiasAlignment CENTER_HORIZONTALLY = new BiasAlignment(0f, -1f);
    BiasAlignment CENTER_HORIZONTAL = CENTER_HORIZONTALLY;
    BiasAlignment centerHorizontally = CENTER_HORIZONTALLY;
    BiasAlignment END = new BiasAlignment(1f, -1f);
    // Vertical alignments (of a row's children).
    BiasAlignment TOP = new BiasAlignment(-1f, -1f);
    BiasAlignment Top = TOP;
    BiasAlignment top = TOP;
    BiasAlignment verticalTop = TOP;
    BiasAlignment CENTER_VERTICALLY = new BiasAlignment(-1f, 0f);
    BiasAlignment CENTER_VERTICAL = CENTER_VERTICALLY;
    BiasAlignment CenterVertically = CENTER_VERTICALLY;
    BiasAlignment centerVertically = CENTER_VERTICALLY;
    BiasAlignment verticalCenter = CENTER_VERTICALLY;
    BiasAlignment BOTTOM = new BiasAlignment(-1f, 1f);

    int alignHorizontally(int size, int space, LayoutDirection layoutDirection);

    int alignVertically(int size, int space);

    /** The packed offset (x high, y low) of a packed size inside a packed space. */
    default long align(long size, long space, LayoutDirection layoutDirection) {
        return IntPacking.pack(alignHorizontally(IntPacking.high(size), IntPacking.high(space), layoutDirection),
                alignVertically(IntPacking.low(size), IntPacking.low(space)));
    }
}
