/*
 * The shared empty ViewSet.
 */
package app.core;

public final class ViewSetHolder {
    public static final ViewSet EMPTY = new ViewSet();

    private ViewSetHolder() {
    }
}
