/*
 * Stands in for OkHttp's HPACK Huffman decoder as HpackReader walks it: root is the decoding tree,
 * built from the code table that OkHttp's own Huffman class holds.
 */
package app.core;

import java.lang.reflect.Field;

public final class Huffman {
    public static final HuffmanNode root = build();

    private Huffman() {
    }

    private static HuffmanNode build() {
        int[] codes;
        byte[] lengths;
        try {
            Class<?> served = Class.forName("okhttp3.internal.http2.Huffman");
            Field codesField = served.getDeclaredField("CODES");
            Field lengthsField = served.getDeclaredField("CODE_BIT_COUNTS");
            codesField.setAccessible(true);
            lengthsField.setAccessible(true);
            codes = (int[]) codesField.get(null);
            lengths = (byte[]) lengthsField.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
        HuffmanNode top = new HuffmanNode();
        for (int symbol = 0; symbol < lengths.length; symbol++) {
            addCode(top, symbol, codes[symbol], lengths[symbol]);
        }
        return top;
    }

    // Adds one code: whole bytes pick inner nodes, and the last partial byte fills every child
    // slot whose high bits match it with the leaf.
    private static void addCode(HuffmanNode top, int symbol, int code, int length) {
        HuffmanNode terminal = new HuffmanNode(symbol, length);
        HuffmanNode current = top;
        int accumulatorBitCount = length;
        while (accumulatorBitCount > 8) {
            accumulatorBitCount -= 8;
            int childIndex = (code >>> accumulatorBitCount) & 255;
            HuffmanNode[] children = (HuffmanNode[]) current.children;
            HuffmanNode child = children[childIndex];
            if (child == null) {
                child = new HuffmanNode();
                children[childIndex] = child;
            }
            current = child;
        }
        int shift = 8 - accumulatorBitCount;
        int start = (code << shift) & 255;
        int end = 1 << shift;
        HuffmanNode[] children = (HuffmanNode[]) current.children;
        for (int i = start; i < start + end; i++) {
            children[i] = terminal;
        }
    }
}
