/*
 * Stand-in for Compose UI's Shadow as text draws it: a colour (packed Color), an offset (packed
 * Offset: x in the high 32 bits, y in the low, as float bits) and a blur radius.
 */
package app.core;

public final class DrawOptions {
    public final long color;
    public final long offset;
    public final float blurRadius;

    public DrawOptions(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }
}
