/*
 * Reads one Asn1Object per call and may fail with IOException.
 */
package app.core;

import java.io.IOException;

public interface Source2 {
    Asn1Object read() throws IOException;
}
