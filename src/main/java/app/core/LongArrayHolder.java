/*
 * The shared empty metadata group of scatter collections.
 */
package app.core;

public final class LongArrayHolder {
    public static final long[] EMPTY = MapUtil.EMPTY_GROUPS;

    private LongArrayHolder() {
    }
}
