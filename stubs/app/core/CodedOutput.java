/*
 * Stand-in for protobuf's CodedOutputStream: writes tags and varints to a stream; writer is the
 * field writer that wraps it, which nested messages write through.
 */
package app.core;

import java.io.IOException;
import java.io.OutputStream;

public final class CodedOutput {
    private final OutputStream out;
    public Object writer;

    public CodedOutput(OutputStream out) {
        this.out = out;
    }

    /** The tag of a field: its number shifted over the three wire-type bits. */
    public void writeTag(int fieldNumber, int wireType) throws IOException {
        writeVarint((fieldNumber << 3) | wireType);
    }

    public void writeVarint(int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    public static int tagSize(int fieldNumber) {
        return varintSize(fieldNumber << 3);
    }

    public static int varintSize(int value) {
        if ((value & ~0x7F) == 0) return 1;
        if ((value & ~0x3FFF) == 0) return 2;
        if ((value & ~0x1FFFFF) == 0) return 3;
        if ((value & ~0xFFFFFFF) == 0) return 4;
        return 5;
    }

    /** The size of a length-delimited field: its tag, the length and the bytes. */
    public static int messageSize(int fieldNumber, okio.ByteString bytes) {
        return tagSize(fieldNumber) + varintSize(bytes.size()) + bytes.size();
    }
}
