/*
 * Stands in for a node of OkHttp's HPACK Huffman decoding tree: an inner node has 256 children
 * indexed by the next eight bits; a leaf has its symbol and how many of those bits its code used.
 */
package app.core;

public final class HuffmanNode {
    public final Object children;
    public final int symbol;
    public final int terminalBitCount;

    public HuffmanNode() {
        this.children = new HuffmanNode[256];
        this.symbol = 0;
        this.terminalBitCount = 0;
    }

    public HuffmanNode(int symbol, int bits) {
        this.children = null;
        this.symbol = symbol;
        int remainder = bits & 7;
        this.terminalBitCount = remainder == 0 ? 8 : remainder;
    }
}
