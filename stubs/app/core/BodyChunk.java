/*
 * Stands in for Bouncy Castle's DLTaggedObject as the bundled build renamed it: a value under a
 * context, application or private tag. Explicitness 3 (parsed explicit) wraps the value's own
 * encoding in the tag; 4 (parsed implicit) puts the tag in place of the value's. Only tag numbers
 * below 31 (one tag byte) are encoded. encoding 2 marks the definite-length form.
 */
package app.core;

import java.io.IOException;
import org.bouncycastle.asn1.b;

public final class BodyChunk extends Asn1Object {
    public final int explicitness;
    public final int tagClass;
    public final int tagNo;
    public final b value;
    public final int encoding;

    public BodyChunk(int explicitness, int tagClass, int tagNo, b value, int encoding) {
        this.explicitness = explicitness;
        this.tagClass = tagClass;
        this.tagNo = tagNo;
        this.value = value;
        this.encoding = encoding;
    }

    private boolean isExplicit() {
        return explicitness == 1 || explicitness == 3;
    }

    private int tagByte() {
        if (tagNo >= 31) {
            throw new IllegalStateException("tag numbers from 31 on take the multi-byte form, not written here");
        }
        return tagClass | (isConstructed() ? 0x20 : 0) | tagNo;
    }

    @Override
    public boolean isConstructed() {
        return isExplicit() || value.b().isConstructed();
    }

    @Override
    public int computeSize(boolean withTag) {
        int inner = value.b().encodedLength(isExplicit());
        return isExplicit() ? Holder2.sizeWithFlag(inner, withTag) : inner + (withTag ? 1 : 0);
    }

    @Override
    public void writeTo(Holder2 out, boolean withTag) throws IOException {
        out.writeIntIf(tagByte(), withTag);
        Asn1Object inner = value.b();
        if (isExplicit()) {
            out.writeVarint(inner.encodedLength(true));
            inner.encodeTo(out, true);
        } else {
            inner.encodeTo(out, false);
        }
    }

    @Override
    public boolean sameValue(Asn1Object other) {
        if (!(other instanceof BodyChunk)) {
            return false;
        }
        BodyChunk that = (BodyChunk) other;
        return tagClass == that.tagClass && tagNo == that.tagNo && isExplicit() == that.isExplicit()
                && value.b().asn1Equals(that.value.b());
    }

    @Override
    public int hashCode() {
        return (tagClass * 7919 ^ tagNo) * (isExplicit() ? 0x0F : 0xF0) ^ value.b().hashCode();
    }
}
