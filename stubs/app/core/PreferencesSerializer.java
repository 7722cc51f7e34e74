/*
 * Stands in for DataStore Preferences' serializer: writes preferences (a Builder or its map) as the
 * protocol-buffer PreferenceMap that the preferences file holds, one entry per key with its value
 * in the Value field of its type (boolean 1, float 2, int 3, long 4, string 5, string set 6,
 * double 7, bytes 8).
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;

public final class PreferencesSerializer {
    private PreferencesSerializer() {
    }

    public static void writeTo(Object preferences, OutputStream output) throws IOException {
        Map<?, ?> entries = preferences instanceof Builder ? ((Builder) preferences).asMap() : (Map<?, ?>) preferences;
        ByteArrayOutputStream map = new ByteArrayOutputStream();
        for (Map.Entry<?, ?> entry : entries.entrySet()) {
            Object key = entry.getKey();
            ByteArrayOutputStream pair = new ByteArrayOutputStream();
            writeBytes(pair, 1, (key instanceof TextValue ? ((TextValue) key).value : key.toString()).getBytes(StandardCharsets.UTF_8));
            writeBytes(pair, 2, value(entry.getValue()));
            writeBytes(map, 1, pair.toByteArray());
        }
        map.writeTo(output);
        output.flush();
    }

    private static byte[] value(Object value) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (value instanceof Boolean) {
            writeRaw(out, 1 << 3);
            writeRaw(out, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Float) {
            writeRaw(out, 2 << 3 | 5);
            writeFixed(out, Float.floatToIntBits((Float) value), 4);
        } else if (value instanceof Integer) {
            writeRaw(out, 3 << 3);
            writeRaw(out, (Integer) value);
        } else if (value instanceof Long) {
            writeRaw(out, 4 << 3);
            writeRaw(out, (Long) value);
        } else if (value instanceof String) {
            writeBytes(out, 5, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof Set) {
            ByteArrayOutputStream strings = new ByteArrayOutputStream();
            for (Object s : (Set<?>) value) {
                writeBytes(strings, 1, ((String) s).getBytes(StandardCharsets.UTF_8));
            }
            writeBytes(out, 6, strings.toByteArray());
        } else if (value instanceof Double) {
            writeRaw(out, 7 << 3 | 1);
            writeFixed(out, Double.doubleToLongBits((Double) value), 8);
        } else if (value instanceof byte[]) {
            writeBytes(out, 8, (byte[]) value);
        } else {
            throw new IllegalStateException("PreferencesSerializer does not support type: " + value.getClass().getName());
        }
        return out.toByteArray();
    }

    // A varint: seven bits a byte, low bits first; a negative int is sign-extended to ten bytes.
    private static void writeRaw(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static void writeFixed(ByteArrayOutputStream out, long bits, int size) {
        for (int i = 0; i < size; i++) {
            out.write((int) (bits >>> (8 * i)) & 0xFF);
        }
    }

    private static void writeBytes(ByteArrayOutputStream out, int field, byte[] bytes) throws IOException {
        writeRaw(out, field << 3 | 2);
        writeRaw(out, bytes.length);
        out.write(bytes);
    }
}
