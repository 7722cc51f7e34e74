/*
 * Wraps a byte array as an Asn1Object with content equality and a hash over the bytes. Encoding
 * and its length go through Holder2 with tag 28. toString renders the same shape in uppercase hex:
 * a fixed prefix, the length, then each byte.
 */
package app.core;

import java.io.IOException;
import java.util.Arrays;

public final class HexByteString extends Asn1Object {
    public static final char[] HEX_DIGITS;
    public final byte[] bytes;

    static {
        new Asn1Type(0, HexByteString.class);
        HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    }

    public HexByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int hashCode() {
        return CoroutineUtils.hashBytes(this.bytes);
    }

    @Override
    public boolean equalsContent(Asn1Object ber) {
        if (!(ber instanceof HexByteString)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((HexByteString) ber).bytes);
    }

    @Override
    public int encodedLength(boolean withTag) {
        return Holder2.sizeWithFlag(this.bytes.length, withTag);
    }

    @Override
    public void encode(Holder2 writer, boolean withTag) throws IOException {
        writer.writeLiteralBytes(this.bytes, 28, withTag);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public String toString() {
        byte[] bytes = this.bytes;
        int size = bytes.length;
        StringBuffer buffer = new StringBuffer((Holder2.varintSize(size) + size) * 2 + 3);
        buffer.append("#1C");
        // A length under 128 takes one hex byte, so 5 content bytes print "#1C05" before the
        // content.
        if (size >= 128) {
            // Long form length: a count byte followed by the big-endian length bytes.
            int grouping = 5;
            byte[] array = new byte[5];
            int tmpVal = size;
            int idx = 5;
            do {
                idx--;
                array[idx] = (byte) tmpVal;
                tmpVal >>>= 8;
            } while (tmpVal != 0);
            // Example: size 300 puts 01 and 2C in the last two slots, and the slot before gets (5
            // - 3) | 128. The length therefore prints as "82012C".
            int idx2 = idx - 1;
            array[idx2] = (byte) ((grouping - idx) | 128);
            int idx3 = idx2;
            while (true) {
                int idx5 = idx3 + 1;
                appendHex(buffer, array[idx3]);
                if (idx5 >= 5) {
                    break;
                }
                idx3 = idx5;
            }
        } else {
            appendHex(buffer, size);
        }
        for (int i = 0; i < size; i++) {
            appendHex(buffer, bytes[i]);
        }
        return buffer.toString();
    }

    /**
     * Both nibbles are masked, so a negative byte prints as two unsigned digits: -1 gives "FF".
     */
    public static void appendHex(StringBuffer buffer, int value) {
        buffer.append(HEX_DIGITS[(value >>> 4) & 15]);
        buffer.append(HEX_DIGITS[value & 15]);
    }
}
