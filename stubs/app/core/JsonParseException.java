/*
 * Stands in for a renamed kotlinx.serialization.json internal whose class is touched only to
 * load it first.
 */
package app.core;

public final class JsonParseException {
    public static final int CLASS_INIT = 0;

    private JsonParseException() {
    }
}
