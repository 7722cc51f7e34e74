/*
 * The beyond-bounds interval (BeyondBoundsInfo) under the name ConditionalCheck reads it by.
 */
package app.core;

public class ItemInterval extends BeyondBoundsInfo {
    public ItemInterval(int start, int end) {
        super(start, end);
    }
}
