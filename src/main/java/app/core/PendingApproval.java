/*
 * Immutable approval status naming a device, a decision and a device name, with value equality
 * over all three strings.
 */
package app.core;

public final class PendingApproval implements ApprovalStatus {
  public final String deviceId;

  public final String decisionId;

  public final String deviceName;

  public PendingApproval(String deviceId, String decisionId, String deviceName) {
    this.deviceId = deviceId;
    this.decisionId = decisionId;
    this.deviceName = deviceName;
  }

  @Override
  public final boolean equals(Object object) {
    if(this == object) {
      return true;
    }
    // All three fields are dereferenced here and in hashCode, so a null field throws instead of
    // comparing.
    return object instanceof PendingApproval && this.deviceId.equals(((PendingApproval) object).deviceId) && this.decisionId.equals(((PendingApproval) object).decisionId) && this.deviceName.equals(((PendingApproval) object).deviceName);
  }

  @Override
  public final int hashCode() {
    // deviceId's hash is multiplied by 31 and mixed with decisionId using multiplier 31, then
    // deviceName's hash is added, so all three fields feed the hash.
    return this.deviceName.hashCode() + HashUtils.mix(this.deviceId.hashCode() * 0x1F, this.decisionId, 0x1F);
  }

  @Override
  public final String toString() {
    // Produces text of the form PendingApproval(deviceId=…, decisionId=…, deviceName=…).
    return ComposerUtil.finish(ComposerUtil.builderOf("PendingApproval(deviceId=", this.deviceId, ", decisionId=", this.decisionId, ", deviceName="), this.deviceName, ")");
  }
}
