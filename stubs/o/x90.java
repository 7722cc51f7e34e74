/*
 * Stands in for protobuf's CodedOutputStream as o.i14 (the unknown-field set) uses it: the encoded
 * size of a tag, a varint and a length-delimited field, and writing tags, varints, fixed-width
 * values and bytes to an output stream.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;

public final class x90 {
    private final OutputStream out;

    public x90(OutputStream out) {
        this.out = out;
    }

    /** The size of the tag of field fieldNumber. */
    public static int h(int fieldNumber) {
        return j((long) fieldNumber << 3);
    }

    /** The size of value as a varint. */
    public static int j(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0L) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    /** The size of field fieldNumber holding bytes: tag, length and the bytes. */
    public static int f(int fieldNumber, p10 bytes) {
        return h(fieldNumber) + j(bytes.size()) + bytes.size();
    }

    /** Writes the tag of field fieldNumber with the given wire type. */
    public void B(int fieldNumber, int wireType) throws IOException {
        writeVarint(((long) fieldNumber << 3) | wireType);
    }

    /** Writes field fieldNumber as a varint. */
    public void E(int fieldNumber, long value) throws IOException {
        B(fieldNumber, 0);
        writeVarint(value);
    }

    /** Writes field fieldNumber as eight little-endian bytes. */
    public void t(int fieldNumber, long value) throws IOException {
        B(fieldNumber, 1);
        for (int i = 0; i < 8; i++) {
            out.write((int) (value >>> (8 * i)) & 0xFF);
        }
    }

    /** Writes field fieldNumber as four little-endian bytes. */
    public void r(int fieldNumber, int value) throws IOException {
        B(fieldNumber, 5);
        for (int i = 0; i < 4; i++) {
            out.write((value >>> (8 * i)) & 0xFF);
        }
    }

    /** Writes field fieldNumber as length-delimited bytes. */
    public void p(int fieldNumber, p10 bytes) throws IOException {
        B(fieldNumber, 2);
        writeVarint(bytes.size());
        out.write(bytes.bytes);
    }

    private void writeVarint(long value) throws IOException {
        while ((value & ~0x7FL) != 0L) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}
