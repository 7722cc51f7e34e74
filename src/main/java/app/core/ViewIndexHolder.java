/*
 * The shared empty ViewIndexMap.
 */
package app.core;

public final class ViewIndexHolder {
    public static final ViewIndexMap EMPTY = new ViewIndexMap();

    private ViewIndexHolder() {
    }
}
