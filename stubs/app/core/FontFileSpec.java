/*
 * Stands in for AndroidX core's FontsContractCompat.FontInfo: one font file of a family, given by
 * a content URI, with its index in a collection, weight and slant.
 */
package app.core;

import android.net.Uri;

public final class FontFileSpec {
    public final Uri uri;
    public final int ttcIndex;
    public final int weight;
    public final boolean italic;

    public FontFileSpec(Uri uri, int ttcIndex, int weight, boolean italic) {
        this.uri = uri;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
    }
}
