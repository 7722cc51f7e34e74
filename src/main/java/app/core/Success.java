/*
 * Success case of an upload result holding one attachment; equality and the hash code depend only
 * on that attachment.
 */
package app.core;

/**
 * Success variant of an upload result, carrying the attachment.
 */
public final class Success implements UploadResult {
    public final ApprovalRule attachment;

    public Success(ApprovalRule attachment) {
        this.attachment = attachment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Success) {
                // attachment must be non-null, because equals and hashCode call its methods
                // directly.
                if (this.attachment.equals(((Success) obj).attachment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.attachment.hashCode();
    }

    @Override
    public String toString() {
        // The printed prefix is Ok, not the class name, so the output reads Ok(attachment=...).
        return "Ok(attachment=" + this.attachment + ')';
    }
}
