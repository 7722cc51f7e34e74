/*
 * Decodes HPACK header-compression primitives from a BufferSource: prefix integers, raw or
 * Huffman-coded strings, and dynamic table lookups. The dynamic table is an array filled from its
 * end toward index 0. headIndex is the next free slot, the newest entry sits at headIndex+1 and
 * the oldest in the last slot, so eviction drops from the end and shifts the survivors up.
 * dynamicTableSize tracks the stored entries' byte size against maxDynamicTableSize.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import okio.ByteString;

public final class HpackReader {
    /**
     * Sum of hpackSize over the live entries, kept at or below maxDynamicTableSize by
     * insertIntoDynamicTable.
     */
    public int dynamicTableSize;
    public final ArrayList headerList = new ArrayList();
    public int headerCount;
    public HpackEntry[] dynamicTable;
    public int headIndex;
    public final BufferSource source;
    public int maxDynamicTableSize = 4096;

    public HpackReader(okio.Source hSource) {
        this.source = new BufferSource(hSource);
        this.dynamicTable = new HpackEntry[8];
        this.headIndex = 7;
    }

    /**
     * Walks from the last slot toward headIndex, dropping the oldest entries until at least i
     * bytes are freed. It then shifts the remaining headerCount entries toward the end by the
     * number dropped and returns that number. For example, needing 50 bytes with oldest entries of
     * 40 and 32 evicts two.
     */
    public final int evictToRecoverBytes(int i) {
        int i2 = 0;
        if (i > 0) {
            int length = this.dynamicTable.length;
            while (true) {
                length--;
                if (length < this.headIndex || i <= 0) {
                    break;
                }
                HpackEntry hpackEntry = this.dynamicTable[length];
                hpackEntry.getClass();
                int i3 = hpackEntry.hpackSize;
                i -= i3;
                this.dynamicTableSize -= i3;
                this.headerCount--;
                i2++;
            }
            HpackEntry[] hpackEntryArr = this.dynamicTable;
            int i4 = this.headIndex;
            System.arraycopy(hpackEntryArr, i4 + 1, hpackEntryArr, i4 + 1 + i2, this.headerCount);
            this.headIndex += i2;
        }
        return i2;
    }

    /**
     * i is zero-based: indexes within the static table read it, and larger ones count from the
     * newest dynamic entry. With 61 static entries, i = 61 reads headIndex+1.
     */
    public final ByteString getHeaderName(int i) throws IOException {
        if (i >= 0) {
            HpackEntry[] hpackEntryArr = HpackTables.staticTable;
            if (i <= hpackEntryArr.length - 1) {
                return hpackEntryArr[i].name;
            }
        }
        int length = i - HpackTables.staticTable.length;
        int i2 = this.headIndex + 1 + length;
        if (i2 >= 0) {
            HpackEntry[] hpackEntryArr2 = this.dynamicTable;
            int length2 = hpackEntryArr2.length;
            if (i2 < length2) {
                HpackEntry hpackEntry = hpackEntryArr2[i2];
                hpackEntry.getClass();
                return hpackEntry.name;
            }
        }
        throw new IOException("Header index too large " + (i + 1));
    }

    /**
     * Every entry goes into headerList. An entry larger than the whole limit empties the table and
     * is not stored.
     */
    public final void insertIntoDynamicTable(HpackEntry hpackEntry) {
        this.headerList.add(hpackEntry);
        int i = hpackEntry.hpackSize;
        int i2 = this.maxDynamicTableSize;
        if (i > i2) {
            HpackEntry[] hpackEntryArr = this.dynamicTable;
            ArrayUtils.fillNull(hpackEntryArr, 0, hpackEntryArr.length);
            this.headIndex = this.dynamicTable.length - 1;
            this.headerCount = 0;
            this.dynamicTableSize = 0;
            return;
        }
        // Bytes to free: for example, 4000 used plus a 200-byte entry against 4096 needs 104.
        evictToRecoverBytes((i + this.dynamicTableSize) - i2);
        int i3 = this.headerCount + 1;
        HpackEntry[] hpackEntryArr2 = this.dynamicTable;
        if (i3 > hpackEntryArr2.length) {
            // On a full table the array doubles and the old entries move to the upper half, so the
            // free slots stay at the low end.
            HpackEntry[] hpackEntryArr3 = new HpackEntry[hpackEntryArr2.length * 2];
            System.arraycopy(hpackEntryArr2, 0, hpackEntryArr3, hpackEntryArr2.length, hpackEntryArr2.length);
            this.headIndex = this.dynamicTable.length - 1;
            this.dynamicTable = hpackEntryArr3;
        }
        int i4 = this.headIndex;
        this.headIndex = i4 - 1;
        this.dynamicTable[i4] = hpackEntry;
        this.headerCount++;
        this.dynamicTableSize += i;
    }

    /**
     * The first byte's high bit flags Huffman coding, and its low 7 bits start the length.
     */
    public final ByteString readByteString() {
        BufferSource source = this.source;
        byte b = source.readByte();
        byte[] bArr = ByteUtils.EMPTY_BYTES;
        int i = b & 255;
        long iReadInt = readInt(i, 127);
        if ((i & 128) != 128) {
            return source.readByteString(iReadInt);
        }
        // Huffman-coded string.
        Buffer2 bufferSink = new Buffer2();
        HuffmanNode root = Huffman.root;
        HuffmanNode node = root;
        int i2 = 0;
        int i3 = 0;
        long j = 0;
        while (j < iReadInt) {
            byte b2 = source.readByte();
            byte[] bArr2 = ByteUtils.EMPTY_BYTES;
            // i2 accumulates input bits and i3 counts the unconsumed ones; each lookup indexes the
            // current node's children with the top 8 of them.
            i2 = (i2 << 8) | (b2 & 255);
            i3 += 8;
            while (i3 >= 8) {
                HuffmanNode[] children = (HuffmanNode[]) node.children;
                children.getClass();
                node = children[(i2 >>> (i3 - 8)) & 255];
                node.getClass();
                // Children mean the code is longer than 8 bits, so the decoder descends and
                // consumes 8; a leaf emits its symbol and consumes only its own bit count.
                if (((HuffmanNode[]) node.children) != null) {
                    i3 -= 8;
                } else {
                    bufferSink.writeByte(node.symbol);
                    i3 -= node.terminalBitCount;
                    node = root;
                }
            }
            j++;
        }
        // Leftover bits are left-aligned into an index, and decoding stops at the first code that
        // needs more bits than remain, discarding the padding.
        while (i3 > 0) {
            HuffmanNode[] children2 = (HuffmanNode[]) node.children;
            children2.getClass();
            HuffmanNode next = children2[(i2 << (8 - i3)) & 255];
            next.getClass();
            int i4 = next.terminalBitCount;
            if (((HuffmanNode[]) next.children) != null || i4 > i3) {
                break;
            }
            bufferSink.writeByte(next.symbol);
            i3 -= i4;
            node = root;
        }
        return bufferSink.readByteString(bufferSink.size);
    }

    /**
     * Decodes a prefix integer. A value below the prefix maximum i2 is returned as it is;
     * otherwise each byte adds 7 bits, low group first, until a byte with a clear high bit. For a
     * 5-bit prefix, bytes 31, 0x9a, 0x0a give 31 + 26 + 1280 = 1337.
     */
    public final int readInt(int i, int i2) {
        int i3 = i & i2;
        if (i3 < i2) {
            return i3;
        }
        int i4 = 0;
        while (true) {
            byte b = this.source.readByte();
            byte[] bArr = ByteUtils.EMPTY_BYTES;
            if ((b & 128) == 0) {
                return i2 + ((b & 255) << i4);
            }
            i2 += (b & 127) << i4;
            i4 += 7;
        }
    }
}
