/*
 * Serializes a sequence of members as the value 49 (when z is true), then a varint of the summed
 * member sizes, then each member. kind chooses between the members' asEncoder() and asPacked()
 * forms. computeSize and writeTo both rely on sizeOfMessages or sizeOfPacked, which sum the member
 * sizes once and cache the total in cachedSize.
 */
package app.core;

import java.io.IOException;
import kotlinx.serialization.encoding.Decoder;

public final class EncodedSequence extends SequenceBase {
    // 0: members are written in their asEncoder() form, otherwise in their asPacked() form
    public final int kind;
    /**
     * A negative value means no total has been computed yet. sizeOfMessages, sizeOfPacked and the
     * array path of writeTo store the summed member sizes here and reuse them on later calls.
     */
    public int cachedSize = -1;

    /**
     * Like every constructor, this one starts cachedSize at -1, so the first size request computes it.
     */
    public EncodedSequence(Member[] memberArr) {
        super(false, memberArr);
        this.kind = 1;
        this.cachedSize = -1;
    }

    public EncodedSequence(Member[] memberArr, Member[] memberArr2) {
        super(memberArr, memberArr2);
        this.kind = 1;
    }

    public EncodedSequence(EncodableVector memberSet) {
        super(memberSet);
        this.kind = 1;
    }

    public EncodedSequence() {
        super();
        this.kind = 1;
    }

    /**
     * This is the only constructor that produces kind 0.
     */
    public EncodedSequence(boolean z, Member[] memberArr) {
        super(z, memberArr);
        this.kind = 0;
    }

    @Override // app.core.SequenceBase
    public final Asn1Object asPacked() {
        return this;
    }

    @Override // app.core.SequenceBase, app.core.Asn1Object
    public final int computeSize(boolean z) {
        switch (this.kind) {
            case 0:
                return Holder2.sizeWithFlag(sizeOfMessages(), z);
            default:
                return Holder2.sizeWithFlag(sizeOfPacked(), z);
        }
    }

    @Override // app.core.SequenceBase
    public Asn1Object asEncoder() {
        switch (this.kind) {
            case 0:
                // A kind 0 sequence with a non-null source serves as its own encoder form;
                // otherwise SequenceBase decides.
                return this.source != null ? this : super.asEncoder();
            default:
                return super.asEncoder();
        }
    }

    /**
     * Sums computeSize(true) over every member's asEncoder() form and caches the result; for
     * example, sizes 3, 5 and 2 give 10. Nothing here resets cachedSize, so later calls keep
     * returning 10.
     */
    public int sizeOfMessages() {
        int total = this.cachedSize;
        if (total >= 0) {
            return total;
        }
        int total2 = 0;
        for (Member member : this.members) {
            total2 += member.descriptor().asEncoder().computeSize(true);
        }
        this.cachedSize = total2;
        return total2;
    }

    public int sizeOfPacked() {
        int total = this.cachedSize;
        if (total >= 0) {
            return total;
        }
        int total2 = 0;
        for (Member member : this.members) {
            total2 += member.descriptor().asPacked().computeSize(true);
        }
        this.cachedSize = total2;
        return total2;
    }

    @Override // app.core.Asn1Object
    public final void writeTo(Holder2 sink, boolean z) throws IOException {
        switch (this.kind) {
            case 0:
                sink.writeIntIf(49, z);
                DlOutput encoder = sink.newDlOutput();
                Member[] memberArr = this.members;
                int length = memberArr.length;
                // With a known size or more than 16 members, the length comes from sizeOfMessages
                // and each member's asEncoder() form is produced again while writing.
                if (this.cachedSize >= 0 || length > 16) {
                    sink.writeVarint(sizeOfMessages());
                    for (Member member : memberArr) {
                        member.descriptor().asEncoder().writeTo(encoder, true);
                    }
                    return;
                }
                // Otherwise each member is converted once, kept in the array, summed and cached,
                // so the objects that were measured are the same ones that get written.
                Asn1Object[] objArr = new Asn1Object[length];
                int total = 0;
                for (int i = 0; i < length; i++) {
                    Asn1Object asEncoder = memberArr[i].descriptor().asEncoder();
                    objArr[i] = asEncoder;
                    total += asEncoder.computeSize(true);
                }
                this.cachedSize = total;
                sink.writeVarint(total);
                for (int i2 = 0; i2 < length; i2++) {
                    objArr[i2].writeTo(encoder, true);
                }
                return;
            default:
                sink.writeIntIf(49, z);
                DerOutput decoder = sink.newDerOutput();
                Member[] memberArr2 = this.members;
                int length2 = memberArr2.length;
                // The kind 1 path mirrors kind 0, but it hands each packed form to
                // decoder.addField instead of writing it.
                if (this.cachedSize >= 0 || length2 > 16) {
                    sink.writeVarint(sizeOfPacked());
                    for (Member member2 : memberArr2) {
                        decoder.addField(member2.descriptor().asPacked());
                    }
                    return;
                }
                Asn1Object[] objArr2 = new Asn1Object[length2];
                int total2 = 0;
                for (int i3 = 0; i3 < length2; i3++) {
                    Asn1Object asPacked = memberArr2[i3].descriptor().asPacked();
                    objArr2[i3] = asPacked;
                    total2 += asPacked.computeSize(true);
                }
                this.cachedSize = total2;
                sink.writeVarint(total2);
                for (int i4 = 0; i4 < length2; i4++) {
                    decoder.addField(objArr2[i4]);
                }
                return;
        }
    }
}
