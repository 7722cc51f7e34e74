/*
 * Shared semaphore settings and markers. The two ints are read once, when the class loads, through
 * JsonParser.readIntProperty under kotlinx.coroutines property names. The four FoldState values
 * are separate marker objects.
 */
package app.core;

public abstract class SemaphoreConstants {
    public static final int segmentSize;
    public static final int maxSpinCycles;

    public static final FoldState permit = new FoldState("PERMIT", 1);
    public static final FoldState taken = new FoldState("TAKEN", 1);
    public static final FoldState broken = new FoldState("BROKEN", 1);
    public static final FoldState cancelled = new FoldState("CANCELLED", 1);

    static {
        segmentSize = JsonParser.readIntProperty(16, "kotlinx.coroutines.semaphore.segmentSize", 12);
        maxSpinCycles = JsonParser.readIntProperty(100, "kotlinx.coroutines.semaphore.maxSpinCycles", 12);
    }
}
