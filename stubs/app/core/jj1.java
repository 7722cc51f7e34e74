/*
 * Stand-in for Compose UI's Alignment companion under its shrunk name: K to S are the box
 * alignments TopStart to BottomEnd, T to V the vertical ones (Top, CenterVertically, Bottom), W to
 * Y the horizontal ones (Start, CenterHorizontally, End); h0 ends a chain of links in sl2.
 */
package app.core;

public final class jj1 {
    // The end of a chain of links in a persistent ordered set (sl2).
    public static final Object h0 = sl2.END;

    private jj1() {
    }

    public static final BiasAlignment K = Alignment.TOP_START;
    public static final BiasAlignment L = Alignment.TOP_CENTER;
    public static final BiasAlignment M = Alignment.TOP_END;
    public static final BiasAlignment N = Alignment.CENTER_START;
    public static final BiasAlignment O = Alignment.CENTER;
    public static final BiasAlignment P = Alignment.CENTER_END;
    public static final BiasAlignment Q = Alignment.BOTTOM_START;
    public static final BiasAlignment R = Alignment.BOTTOM_CENTER;
    public static final BiasAlignment S = Alignment.BOTTOM_END;
    public static final BiasAlignment T = Alignment.TOP;
    public static final BiasAlignment U = Alignment.CENTER_VERTICALLY;
    public static final BiasAlignment V = Alignment.BOTTOM;
    public static final BiasAlignment W = Alignment.START;
    public static final BiasAlignment X = Alignment.CENTER_HORIZONTALLY;
    public static final BiasAlignment Y = Alignment.END;

    /** The key of a coroutine exception handler (CoroutineExceptionHandler.Key) by letter. */
    public static final ul0 c0 = ul0.of(kotlinx.coroutines.CoroutineExceptionHandler.Key);
}
