/*
 * Stand-in for Bouncy Castle's DL (definite-length) output stream: an ASN.1 writer (Holder2) over
 * the same byte stream, as getDLSubStream gives it.
 */
package app.core;

import java.io.ByteArrayOutputStream;

public class DlOutput extends Holder2 {
    public DlOutput(int kind, ByteArrayOutputStream out) {
        super(kind, out);
    }
}
