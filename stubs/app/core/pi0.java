/*
 * Stand-in for Compose UI's ContentScale under its shrunk name: a is Crop, which scales the image
 * to cover the bounds (keeping its aspect ratio) and cuts what falls outside.
 */
package app.core;

public final class pi0 {
    public static final pi0 a = new pi0(true);

    /** Whether the image covers the bounds (crop) rather than being stretched to them. */
    public final boolean crop;

    private pi0(boolean crop) {
        this.crop = crop;
    }
}
