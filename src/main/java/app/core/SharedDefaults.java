/*
 * Two shared singletons created when this class initializes: a MainThreadExecutor and an
 * ObjectPool built with 2.
 */
package app.core;

public abstract class SharedDefaults {
    public static final MainThreadExecutor DEFAULT_ENCODER = new MainThreadExecutor();

    public static final ObjectPool POOL = new ObjectPool(2);
}
