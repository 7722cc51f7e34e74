/*
 * An attachment that was read in full and can be sent with the next message.
 */
package app.core;

public final class LoadedState implements SealedState {
    public final AiAttachment attachment;

    public LoadedState(AiAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof LoadedState && Equality.areEqual(attachment, ((LoadedState) other).attachment);
    }

    @Override
    public final int hashCode() {
        return attachment.hashCode();
    }

    @Override
    public final String toString() {
        return "Loaded(attachment=" + attachment + ")";
    }
}
