/*
 * Draws one glyph of a glyph font: data holds the font's typeface and its characters (two chars a
 * glyph), index picks the glyph, and metadata gives its stored metrics.
 */
package app.core;

public final class GlyphRasterizer {
    public final StateHolder2 data;
    public final int index;
    public final MetadataTable table;

    public GlyphRasterizer(StateHolder2 data, int index, MetadataTable table) {
        this.data = data;
        this.index = index;
        this.table = table;
    }

    public MetadataTable metadata() {
        return this.table;
    }
}
