/*
 * The beyond-bounds layout key (DefaultKeys.LOCAL_KEY) under the name LazyListLayout reads it by.
 */
package app.core;

public final class RequestContexts {
    public static final RequestContext DEFAULT = DefaultKeys.LOCAL_KEY;

    private RequestContexts() {
    }
}
