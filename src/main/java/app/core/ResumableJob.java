/*
 * CompletedWithError variant carrying a volatile int flag that starts at 0. The flag's field
 * offset is resolved once, at class load, through UnsafeHolder.UNSAFE.
 */
package app.core;

public final class ResumableJob extends CompletedWithError {
    private volatile int _resumed$volatile = 0;
    public static final long RESUMED_OFFSET;

    static {
        try {
            // If the field cannot be found, class initialisation fails with that exception,
            // rethrown unwrapped.
            RESUMED_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(ResumableJob.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public ResumableJob(Throwable cause, boolean message) {
        super(cause, message);
    }

    // rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
