/*
 * Stands in for Bouncy Castle's ASN1EncodableVector as the bundled build renamed it: the elements
 * a sequence is built from, in the order added; a null element is refused.
 */
package app.core;

import java.util.ArrayList;
import java.util.Objects;
import org.bouncycastle.asn1.b;

public class EncodableVector {
    private final ArrayList<b> elements;

    public EncodableVector(int capacity) {
        elements = new ArrayList<>(capacity);
    }

    public void add(b element) {
        elements.add(Objects.requireNonNull(element, "'element' cannot be null"));
    }

    public b[] toArray() {
        return elements.toArray(new b[0]);
    }
}
