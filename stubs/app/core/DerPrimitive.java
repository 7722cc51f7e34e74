/*
 * The DER form that the bundled Bouncy Castle's primitive values here share (Asn1Integer,
 * KValuesHeader): their contents under one tag byte, equal to a value of the same tag and
 * contents.
 */
package app.core;

import java.io.IOException;
import java.util.Arrays;

public abstract class DerPrimitive extends Asn1Object {
    public final byte[] contents;
    private final int tag;

    protected DerPrimitive(int tag, byte[] contents) {
        this.tag = tag;
        this.contents = contents;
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
        out.writeLiteralBytes(contents, tag, withTag);
    }

    @Override
    public boolean sameValue(Asn1Object other) {
        return other instanceof DerPrimitive && ((DerPrimitive) other).tag == tag && Arrays.equals(contents, ((DerPrimitive) other).contents);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(contents);
    }
}
