/*
 * Stand-in for OkHttp's ResponseBody under the name a fixed-size body (FixedSizeDelegate) extends:
 * its length (getSize), media type (cachedLayout) and byte source.
 */
package app.core;

public abstract class DelegateBase {
    public abstract long getSize();

    public abstract CachedLayout cachedLayout();

    public abstract okio.Source source();
}
