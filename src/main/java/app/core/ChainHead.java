/*
 * The last accepted event of one author in a team log: its seq, its lamport time and the hash of
 * its signed canonical text, which the author's next event cites as prev.
 */
package app.core;

public final class ChainHead {
    public final long seq;
    public final long lastSeq;
    public final long lamport;
    public final String hash;
    public final String last;
    public final String head;

    public ChainHead(long seq, long lamport, String hash) {
        this.seq = seq;
        this.lastSeq = seq;
        this.lamport = lamport;
        this.hash = hash;
        this.last = hash;
        this.head = hash;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ChainHead)) {
            return false;
        }
        ChainHead head = (ChainHead) other;
        return seq == head.seq && lamport == head.lamport && java.util.Objects.equals(hash, head.hash);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(seq, lamport, hash);
    }
}
