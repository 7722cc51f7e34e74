/*
 * Immutable value holding a notification's id, channel, title, body and a separate public body,
 * with equality, hashing and a string form built over all five fields.
 */
package app.core;

public final class RedactedNotificationPayload {
    public final String body;
    public final String channelId;
    public final int notificationId;

    public final String publicBody;
    public final String title;

    public RedactedNotificationPayload(
            int notificationId, String channelId, String title, String body, String publicBody
    ) {
        // Only the three text fields are passed to this check; channelId is stored as given.
        ComposerUtil.requireAllNonNull(title, body, publicBody);
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.title = title;
        this.body = body;
        this.publicBody = publicBody;
    }

    /**
     * Identity returns true at once. Otherwise fields are compared in the order channelId,
     * notificationId, title, body, publicBody up to the first mismatch, and channelId is
     * dereferenced, so it must be non-null.
     */
    @Override public final boolean equals(Object another) {
        if(this != another) {
            return another instanceof RedactedNotificationPayload &&
                    this.channelId.equals(((RedactedNotificationPayload) another).channelId) &&
                    this.notificationId == ((RedactedNotificationPayload) another).notificationId &&
                    Equality.equal(this.title, ((RedactedNotificationPayload) another).title) &&
                    Equality.equal(this.body, ((RedactedNotificationPayload) another).body) &&
                    Equality.equal(this.publicBody, ((RedactedNotificationPayload) another).publicBody);
        } else {
            return true;
        }
    }

    /**
     * Mixes the fields in the same order equals compares them, so equal payloads hash alike.
     * channelId and publicBody are called directly and must be non-null here.
     */
    @Override public final int hashCode() {
        int result = this.channelId.hashCode();
        result = HashUtils.combineInt(this.notificationId, result * 31, 31);
        result = HashUtils.combineHash(result, this.title, 31);
        result = HashUtils.combineHash(result, this.body, 31);
        return result + this.publicBody.hashCode();
    }

    /**
     * Writes channelId and notificationId itself, then hands the title, body and publicBody
     * values, their labels and the closing parenthesis to ComposerUtil.
     */
    @Override public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RedactedNotificationPayload(channelId=");
        stringBuilder.append(this.channelId);
        stringBuilder.append(", notificationId=");
        stringBuilder.append(this.notificationId);
        stringBuilder.append(", title=");
        ComposerUtil.appendFields(stringBuilder, this.title, ", body=", this.body, ", publicBody=");
        return ComposerUtil.finish(stringBuilder, this.publicBody, ")");
    }
}
