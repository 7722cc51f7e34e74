/*
 * Value object for a receipt identified by id, author and timestamp, with equality, hashing and
 * text form over all three fields.
 */
package app.core;

public final class Receipt implements ReceiptEntry {
    public final String receiptId;
    public final String author;
    public final long timestamp;

    public Receipt(long timestamp, String id, String author) {
        // getClass throws NullPointerException on a null author, rejecting it at construction.
        author.getClass();
        this.receiptId = id;
        this.author = author;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Receipt)) return false;
        Receipt receipt = (Receipt) other;
        return receiptId.equals(receipt.receiptId) &&
               Objects2.areEqual(author, receipt.author) &&
               timestamp == receipt.timestamp;
    }

    @Override
    public final int hashCode() {
        int result = receiptId.hashCode();
        result = HashUtils.hashStep(31 * result, author, 31);
        // The timestamp contributes Long.hashCode, which folds its high and low 32 bits together,
        // so equal receipts always hash alike.
        return Long.hashCode(timestamp) + result;
    }

    @Override
    public final String toString() {
        return Strings.builderOf("Receipt(id=", this.receiptId, ", by=", this.author, ", at=").append(timestamp).append(")").toString();
    }
}
