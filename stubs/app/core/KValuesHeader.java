/*
 * Stands in for Bouncy Castle's ASN1ObjectIdentifier as the bundled build renamed it (the field
 * type and basis identifiers of KValuesSpec): an object identifier, DER-encoded under tag 6. The
 * served library's own class can't be used: its package's signed jar refuses the renamed
 * org.bouncycastle.asn1.b beside it.
 */
package app.core;

import java.io.ByteArrayOutputStream;

public class KValuesHeader extends DerPrimitive {
    public final String id;

    public KValuesHeader(String id) {
        super(6, contents(id));
        this.id = id;
    }

    // The first two arcs share one number (40 * first + second), written at i = 1; every number is
    // written in base 128, high groups first, each but the last with its top bit set.
    private static byte[] contents(String id) {
        String[] arcs = id.split("\\.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 1; i < arcs.length; i++) {
            long arc = i == 1 ? 40 * Long.parseLong(arcs[0]) + Long.parseLong(arcs[1]) : Long.parseLong(arcs[i]);
            for (int shift = (63 - Long.numberOfLeadingZeros(arc | 1)) / 7 * 7; shift > 0; shift -= 7) {
                out.write((int) (arc >>> shift) & 0x7f | 0x80);
            }
            out.write((int) arc & 0x7f);
        }
        return out.toByteArray();
    }

    @Override
    public String toString() {
        return id;
    }
}
