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
}
