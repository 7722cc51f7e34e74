/*
 * Stands in for okio's Options under the name the bundled build gave it: the byte strings that
 * BufferedSource.select picks among.
 */
package app.core;

public final class SelectOptions {
    public final okio.Options options;

    public SelectOptions(okio.Options options) {
        this.options = options;
    }
}
