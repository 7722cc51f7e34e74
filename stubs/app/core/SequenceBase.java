/*
 * Stands in for Bouncy Castle's ASN1Set as the bundled build renamed it: the members of a SET in
 * the order given, and in DER order (source) where that is known. Its DER form (asPacked) has the
 * members sorted by their DER encodings; its definite-length form (asEncoder) is itself, as this
 * build writes every length counted.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

public abstract class SequenceBase extends Asn1Object {
    public final Member[] members;
    public final Member[] source;

    protected SequenceBase() {
        this.members = new Member[0];
        this.source = this.members;
    }

    protected SequenceBase(boolean sorted, Member[] members) {
        this.members = members;
        this.source = sorted || members.length < 2 ? members : null;
    }

    protected SequenceBase(Member[] members, Member[] sortedMembers) {
        this.members = members;
        this.source = sortedMembers;
    }

    protected SequenceBase(EncodableVector vector) {
        this(false, vector.toArray());
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public Asn1Object asEncoder() {
        return this;
    }

    @Override
    public Asn1Object asPacked() {
        return new EncodedSequence(sortedMembers());
    }

    private Member[] sortedMembers() {
        if (source != null) {
            return source;
        }
        Member[] sorted = members.clone();
        Arrays.sort(sorted, Comparator.comparing(SequenceBase::derBytes, SequenceBase::compareUnsigned));
        return sorted;
    }

    private static byte[] derBytes(Member member) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            member.descriptor().toDer().encodeTo(new DerOutput(2, bytes), true);
        } catch (IOException e) {
            throw new IllegalStateException("cannot encode a set member", e);
        }
        return bytes.toByteArray();
    }

    private static int compareUnsigned(byte[] a, byte[] b) {
        int n = Math.min(a.length, b.length);
        for (int i = 0; i < n; i++) {
            int diff = (a[i] & 0xff) - (b[i] & 0xff);
            if (diff != 0) {
                return diff;
            }
        }
        return a.length - b.length;
    }

    @Override
    public boolean sameValue(Asn1Object other) {
        if (!(other instanceof SequenceBase)) {
            return false;
        }
        Member[] mine = sortedMembers();
        Member[] theirs = ((SequenceBase) other).sortedMembers();
        if (mine.length != theirs.length) {
            return false;
        }
        for (int i = 0; i < mine.length; i++) {
            if (!mine[i].descriptor().asn1Equals(theirs[i].descriptor())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = members.length;
        for (Member member : members) {
            hash += member.descriptor().hashCode();
        }
        return hash;
    }
}
