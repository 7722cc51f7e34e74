/*
 * Shared values of the scatter maps (MultiValueMap): the metadata of a map with no slots, one
 * group of empty bytes (0x80) closed by the sentinel byte (0xFF).
 */
package app.core;

public final class ScatterMapDefaults {
    public static final long[] emptyGroup = {0x80808080808080FFL, -1L};

    private ScatterMapDefaults() {
    }
}
