/*
 * Stands in for Firebase's encoder context: the output stream that a value is written to, with
 * the object encoders and the value encoders by class.
 */
package app.core;

import java.io.OutputStream;
import java.util.HashMap;

public final class ValueEncoderWriter {
    public final OutputStream out;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;

    public ValueEncoderWriter(OutputStream out, HashMap objectEncoders, HashMap valueEncoders) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
    }
}
