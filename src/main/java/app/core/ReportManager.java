/*
 * Value type with a device id, a name and an optional channel id, compared and hashed on all
 * three.
 */
package app.core;

public final class ReportManager {
    public final String channelId;
    public final String deviceId;
    public final String name;

    public ReportManager(String deviceId, String name, String channelId) {
        // Only name is checked for null here, yet equals and hashCode call methods on deviceId, so
        // a null deviceId throws there; channelId may be null.
        name.getClass();
        this.deviceId = deviceId;
        this.name = name;
        this.channelId = channelId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportManager)) {
            return false;
        }
        ReportManager reportManager = (ReportManager) obj;
        return this.deviceId.equals(reportManager.deviceId) && Equality.areEqual(this.name, reportManager.name) && Equality.areEqual(this.channelId, reportManager.channelId);
    }

    public final int hashCode() {
        int hash = HashUtils.mixString(this.deviceId.hashCode() * 31, this.name, 31);
        String channelId = this.channelId;
        // A null channelId adds 0 after deviceId and name have been folded through the
        // multiply-by-31 chain.
        return hash + (channelId == null ? 0 : channelId.hashCode());
    }

    public final String toString() {
        String deviceId = this.deviceId;
        String name = this.name;
        StringBuilder builder = ComposerUtil.startBuilder("ReportManager(deviceId=", deviceId, ", name=", name, ", channelId=");
        return ComposerUtil.appendAndClose(builder, this.channelId, ")");
    }
}
