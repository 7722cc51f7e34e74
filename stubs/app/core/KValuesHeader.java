/*
 * Stands in for Bouncy Castle's ASN1ObjectIdentifier as the bundled build renamed it (the field
 * type and basis identifiers of KValuesSpec): an object identifier, DER-encoded under tag 6. The
 * served library's own class can't be used: its package's signed jar refuses the renamed
 * org.bouncycastle.asn1.b beside it.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class KValuesHeader extends Asn1Object {
    public final String id;
    private final byte[] contents;

    public KValuesHeader(String id) {
        this.id = id;
        // The first two arcs share one number (40 * first + second), written at i = 1; every number
        // is written in base 128, high groups first, each but the last with its top bit set.
        String[] arcs = id.split("\\.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 1; i < arcs.length; i++) {
            long arc = i == 1 ? 40 * Long.parseLong(arcs[0]) + Long.parseLong(arcs[1]) : Long.parseLong(arcs[i]);
            for (int shift = (63 - Long.numberOfLeadingZeros(arc | 1)) / 7 * 7; shift > 0; shift -= 7) {
                out.write((int) (arc >>> shift) & 0x7f | 0x80);
            }
            out.write((int) arc & 0x7f);
        }
        contents = out.toByteArray();
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int computeSize(boolean withTag) {
        return Holder2.sizeWithFlag(contents.length, withTag);
    }

    @Override
    public void writeTo(Holder2 out, boolean withTag) throws IOException {
        out.writeLiteralBytes(contents, 6, withTag);
    }

    @Override
    public boolean sameValue(Asn1Object other) {
        return other instanceof KValuesHeader && id.equals(((KValuesHeader) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
