/*
 * A file attached to a request or an approval: its size in bytes, file name, normalized MIME type
 * and contents in base64 ("" when the contents were not sent). Only the types in
 * ALLOWED_MIME_TYPES (also read as allowedTypes) may be attached. id and label are the file name,
 * name the MIME type, kind the size and digest the contents, under the names other screens read.
 */
package app.core;

import java.util.Objects;
import java.util.Set;

public final class ApprovalRule {
    // The types that AppHelpers.mimeTypeFor names, less application/octet-stream.
    public static final Set<String> ALLOWED_MIME_TYPES = Set.of(
            "image/png", "image/jpeg", "image/gif", "image/webp", "application/pdf",
            "text/plain", "text/markdown", "text/csv", "application/json");
    public static final Set<String> allowedTypes = ALLOWED_MIME_TYPES;

    public final int byteCount;
    public final String fileName;
    public final String mimeType;
    public final String dataBase64;
    public final String id;
    public final String label;
    public final String name;
    public final int kind;
    public final String digest;

    public ApprovalRule(int byteCount, String fileName, String mimeType, String dataBase64) {
        this.byteCount = byteCount;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.dataBase64 = dataBase64;
        this.id = fileName;
        this.label = fileName;
        this.name = mimeType;
        this.kind = byteCount;
        this.digest = dataBase64;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ApprovalRule)) {
            return false;
        }
        ApprovalRule rule = (ApprovalRule) other;
        return this.byteCount == rule.byteCount && this.fileName.equals(rule.fileName)
                && this.mimeType.equals(rule.mimeType) && this.dataBase64.equals(rule.dataBase64);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.byteCount, this.fileName, this.mimeType, this.dataBase64);
    }
}
