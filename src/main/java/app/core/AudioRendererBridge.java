/*
 * Contract for an audio renderer's output: it reports support for a Placeable's format and
 * encoding, computes a byte count, creates a sink and fills a channel map.
 */
package app.core;

public interface AudioRendererBridge {
    int getFormatSupport(Placeable placeable);

    int getEncodingSupport(Placeable placeable);

    long getByteCount(int first, int second, int third, boolean flag);

    MeasureResult createSink(Placeable[] placeables, ResourceFactory factory, int[] sizes, int first, int second, int[] positions, int third, int fourth, int fifth);

    void fillChannelMap(int size, int[] sizes, int[] positions, ResourceFactory factory);
}
