/*
 * Stands in for a renamed kotlinx.coroutines holder of event-loop markers: E marks a delayed task
 * that was disposed; N gives the scheduler of timeouts for a context; k starts the pausable
 * composition of SuspendTask2 routine 14; b is Compose foundation's Image.
 */
package app.core;

public class cz3 {
    // Starts the pausable composition of SuspendTask2 routine 14, which is not in the first commit.
    public static void k(do2 alive, sm3 composition) {
        throw new UnsupportedOperationException("routine 14's pausable composition is not in the first commit");
    }

    public static final ba1 E = new ba1("REMOVED_TASK", 0);

    /** The scheduler of timeouts in context (the context's Delay). */
    public static TimeoutScheduler N(kotlin.coroutines.CoroutineContext context) {
        return TimeoutScheduler.INSTANCE;
    }

    /**
     * Image(painter, modifier, alignment, contentScale, alpha) (b): a leaf node drawing the painter;
     * see PainterElement (the image is centred whatever the alignment).
     */
    public static void b(ImagePainter painter, z72 modifier, zw alignment, pi0 contentScale, float alpha, Composer composer,
            int changed, int defaults) {
        z72 base = (defaults & 2) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        Layouts.layout(composer, base.then(new PainterElement(painter, (defaults & 8) != 0 ? null : contentScale,
                (defaults & 16) != 0 ? 1f : alpha)), Layouts.EMPTY);
    }
}
