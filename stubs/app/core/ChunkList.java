/*
 * Bouncy Castle's ASN1EncodableVector as a constructed value's parsed elements: their count (size)
 * and each by index.
 */
package app.core;

import org.bouncycastle.asn1.b;

public final class ChunkList extends EncodableVector {
    public int size;

    public ChunkList(int capacity) {
        super(capacity);
    }

    @Override
    public void add(b element) {
        super.add(element);
        size++;
    }

    public b get(int index) {
        return toArray()[index];
    }
}
