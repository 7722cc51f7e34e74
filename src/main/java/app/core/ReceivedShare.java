/*
 * A share that another device sent to the gateway: who sent it and its text.
 */
package app.core;

public class ReceivedShare {
    public final String sender;
    public final String text;

    public ReceivedShare(String sender, String text) {
        this.sender = sender;
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ReceivedShare)) {
            return false;
        }
        ReceivedShare share = (ReceivedShare) other;
        return Equality.areEqual(this.sender, share.sender) && Equality.areEqual(this.text, share.text);
    }

    @Override
    public int hashCode() {
        return (this.sender.hashCode() * 31) + this.text.hashCode();
    }

    @Override
    public String toString() {
        return "ReceivedShare(sender=" + this.sender + ", text=" + this.text + ")";
    }
}
