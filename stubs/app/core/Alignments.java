/*
 * Stand-in for Compose UI's Alignment companion under the name of the holder that callers read
 * alignments from; Key1 to Key9 are the nine box alignments, TopStart to BottomEnd.
 */
package app.core;

public final class Alignments {
    private Alignments() {
    }

    public static final BiasAlignment TOP_START = Alignment.TOP_START;
    public static final BiasAlignment boxStart = TOP_START;
    public static final BiasAlignment CENTER = Alignment.CENTER;
    public static final BiasAlignment center = CENTER;
    public static final BiasAlignment boxCenter = CENTER;
    public static final BiasAlignment START = Alignment.START;
    public static final BiasAlignment start = START;
    public static final BiasAlignment columnStart = START;
    public static final BiasAlignment columnHorizontal = START;
    public static final BiasAlignment centerHorizontally = Alignment.CENTER_HORIZONTALLY;
    public static final BiasAlignment columnCenter = centerHorizontally;
    public static final BiasAlignment itemHorizontal = centerHorizontally;
    public static final BiasAlignment top = Alignment.TOP;
    public static final BiasAlignment rowTop = top;
    public static final BiasAlignment CENTER_VERTICALLY = Alignment.CENTER_VERTICALLY;
    public static final BiasAlignment centerVertically = CENTER_VERTICALLY;
    public static final BiasAlignment rowCenter = CENTER_VERTICALLY;
    public static final BiasAlignment rowVertical = CENTER_VERTICALLY;
    public static final BiasAlignment bottom = Alignment.BOTTOM;

    public static final BiasAlignment Key1 = Alignment.TOP_START;
    public static final BiasAlignment Key2 = Alignment.TOP_CENTER;
    public static final BiasAlignment Key3 = Alignment.TOP_END;
    public static final BiasAlignment Key4 = Alignment.CENTER_START;
    public static final BiasAlignment Key5 = Alignment.CENTER;
    public static final BiasAlignment Key6 = Alignment.CENTER_END;
    public static final BiasAlignment Key7 = Alignment.BOTTOM_START;
    public static final BiasAlignment Key8 = Alignment.BOTTOM_CENTER;
    public static final BiasAlignment Key9 = Alignment.BOTTOM_END;
}
