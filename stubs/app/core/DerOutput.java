/*
 * Stand-in for Bouncy Castle's DER output stream: an ASN.1 writer (Holder2) over the same byte
 * stream, as getDERSubStream gives it.
 */
package app.core;

import java.io.ByteArrayOutputStream;

public class DerOutput extends Holder2 {
    public DerOutput(int kind, ByteArrayOutputStream out) {
        super(kind, out);
    }

    /** Writes a member in its DER form, with its tag (writePrimitive of the DER sub-stream). */
    public void addField(Asn1Object field) throws java.io.IOException {
        writeField(field.toDer());
    }
}
