/*
 * Stands in for Compose's ImageBitmapConfig value class: the config number of a bitmap.
 */
package app.core;

public final class SizeKey {
    public final int value;

    public SizeKey(int value) {
        this.value = value;
    }
}
