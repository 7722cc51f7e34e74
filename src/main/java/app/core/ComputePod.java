/*
 * Immutable value record describing one compute pod: its identity and version, owner, template and
 * model, billing period and status, nullable lifecycle timestamps, model capability flags, prices,
 * GPU and storage sizing, port collections, image and access settings, and creation and update
 * times. Every field is public and final and is set once by the constructor, so a changed pod is a
 * new instance. equals, hashCode and toString each walk all fields in the same declaration order.
 * Adding a field therefore means updating the constructor and all three methods; otherwise two
 * pods that differ only in that field would compare equal and hash alike.
 */
package app.core;

import java.util.List;
import java.util.Map;

/**
 * Declared final, so no subclass can add state; that is what lets equals use instanceof without
 * breaking symmetry.
 */
public final class ComputePod {
    /**
     * equals calls podId.equals and hashCode calls podId.hashCode directly, so podId must never be
     * null. The same holds for ownerId, templateId, publicModelId, displayName, exposedPorts and
     * mappedPorts, and for the enum fields whose hashCode is called; a null in any of them makes
     * equals or hashCode throw NullPointerException.
     */
    public final String podId;
    /**
     * podVersion takes part in equality, so two records with the same podId but different versions
     * are distinct values.
     */
    public final int podVersion;
    public final OwnerKind ownerKind;
    public final String ownerId;
    /**
     * Nullable. equals compares it through Equality.areEqual and hashCode counts null as 0, as it
     * does for every other field compared that way.
     */
    public final String ownerDisplayName;
    public final boolean canManage;
    public final String templateId;
    public final PodKind podKind;
    public final String publicModelId;
    public final String displayName;
    public final BillingPeriod billingPeriod;
    public final boolean isFixedTerm;
    public final PodStatus status;
    public final boolean autoPauseIdle;
    /**
     * Boxed so that an absent limit can be null; null and any present value compare unequal.
     */
    public final Integer maxRuntimeHours;
    public final int periodIndex;
    /**
     * This and the other Long timestamps down to releaseAt are nullable; a null one adds 0 to the
     * hash before the multiply.
     */
    public final Long periodStartedAt;
    public final Long periodEndsAt;
    public final Long lastActivityAt;
    public final Long pausedAt;
    public final Long stoppedDiskExpiresAt;
    public final Long releaseAt;
    public final String statusDetail;
    public final boolean supportsTools;
    public final boolean supportsVision;
    public final boolean supportsReasoning;
    public final int contextLength;
    public final int maxOutputTokens;
    /**
     * The four price fields are plain longs compared by value; no arithmetic is done on them here.
     */
    public final long hourlyPriceMicrousd;
    public final long dailyPriceMicrousd;
    public final long monthlyPriceMicrousd;
    public final long reprovisionChargeMicrousd;
    public final int gpuCount;
    public final int expendStorageGb;
    /**
     * The raw List and Map are stored by reference as given, and equality and hash use their own
     * equals and hashCode. Mutating the passed collection afterwards therefore changes this pod's
     * equality and hash.
     */
    public final List exposedPorts;
    public final Map mappedPorts;
    public final String jygpuImage;
    public final String customerSshPubkeyFp;
    public final String accessMode;
    public final boolean allowMemberDesktop;
    public final boolean exclusiveDesktop;
    /**
     * createdAt and updatedAt are primitives, so unlike the lifecycle stamps above they always
     * hold a value.
     */
    public final long createdAt;
    public final long updatedAt;

    /**
     * Assigns every argument unchanged, with no validation or copying, so the caller must keep the
     * non-null rules noted on the fields.
     */
    public ComputePod(String podId, int podVersion, OwnerKind ownerKind, String ownerId, String ownerDisplayName, boolean canManage, String templateId, PodKind podKind, String publicModelId, String displayName, BillingPeriod billingPeriod, boolean isFixedTerm, PodStatus status, boolean autoPauseIdle, Integer maxRuntimeHours, int periodIndex, Long periodStartedAt, Long periodEndsAt, Long lastActivityAt, Long pausedAt, Long stoppedDiskExpiresAt, Long releaseAt, String statusDetail, boolean supportsTools, boolean supportsVision, boolean supportsReasoning, int contextLength, int maxOutputTokens, long hourlyPriceMicrousd, long dailyPriceMicrousd, long monthlyPriceMicrousd, long reprovisionChargeMicrousd, int gpuCount, int expendStorageGb, List exposedPorts, Map mappedPorts, String jygpuImage, String customerSshPubkeyFp, String accessMode, boolean allowMemberDesktop, boolean exclusiveDesktop, long createdAt, long updatedAt) {
        this.podId = podId;
        this.podVersion = podVersion;
        this.ownerKind = ownerKind;
        this.ownerId = ownerId;
        this.ownerDisplayName = ownerDisplayName;
        this.canManage = canManage;
        this.templateId = templateId;
        this.podKind = podKind;
        this.publicModelId = publicModelId;
        this.displayName = displayName;
        this.billingPeriod = billingPeriod;
        this.isFixedTerm = isFixedTerm;
        this.status = status;
        this.autoPauseIdle = autoPauseIdle;
        this.maxRuntimeHours = maxRuntimeHours;
        this.periodIndex = periodIndex;
        this.periodStartedAt = periodStartedAt;
        this.periodEndsAt = periodEndsAt;
        this.lastActivityAt = lastActivityAt;
        this.pausedAt = pausedAt;
        this.stoppedDiskExpiresAt = stoppedDiskExpiresAt;
        this.releaseAt = releaseAt;
        this.statusDetail = statusDetail;
        this.supportsTools = supportsTools;
        this.supportsVision = supportsVision;
        this.supportsReasoning = supportsReasoning;
        this.contextLength = contextLength;
        this.maxOutputTokens = maxOutputTokens;
        this.hourlyPriceMicrousd = hourlyPriceMicrousd;
        this.dailyPriceMicrousd = dailyPriceMicrousd;
        this.monthlyPriceMicrousd = monthlyPriceMicrousd;
        this.reprovisionChargeMicrousd = reprovisionChargeMicrousd;
        this.gpuCount = gpuCount;
        this.expendStorageGb = expendStorageGb;
        this.exposedPorts = exposedPorts;
        this.mappedPorts = mappedPorts;
        this.jygpuImage = jygpuImage;
        this.customerSshPubkeyFp = customerSshPubkeyFp;
        this.accessMode = accessMode;
        this.allowMemberDesktop = allowMemberDesktop;
        this.exclusiveDesktop = exclusiveDesktop;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity shortcut skips the long field-by-field comparison when both references are
        // the same object.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false rather than throwing.
        if (!(obj instanceof ComputePod)) {
            return false;
        }
        ComputePod other = (ComputePod)obj;
        // Nullable fields go through Equality.areEqual, non-null strings and collections through
        // equals, and enums and primitives through ==. The && chain stops at the first field that
        // differs.
        return this.podId.equals(other.podId) && this.podVersion == other.podVersion && this.ownerKind == other.ownerKind && this.ownerId.equals(other.ownerId) && Equality.areEqual(this.ownerDisplayName, other.ownerDisplayName) && this.canManage == other.canManage && this.templateId.equals(other.templateId) && this.podKind == other.podKind && this.publicModelId.equals(other.publicModelId) && this.displayName.equals(other.displayName) && this.billingPeriod == other.billingPeriod && this.isFixedTerm == other.isFixedTerm && this.status == other.status && this.autoPauseIdle == other.autoPauseIdle && Equality.areEqual(this.maxRuntimeHours, other.maxRuntimeHours) && this.periodIndex == other.periodIndex && Equality.areEqual(this.periodStartedAt, other.periodStartedAt) && Equality.areEqual(this.periodEndsAt, other.periodEndsAt) && Equality.areEqual(this.lastActivityAt, other.lastActivityAt) && Equality.areEqual(this.pausedAt, other.pausedAt) && Equality.areEqual(this.stoppedDiskExpiresAt, other.stoppedDiskExpiresAt) && Equality.areEqual(this.releaseAt, other.releaseAt) && Equality.areEqual(this.statusDetail, other.statusDetail) && this.supportsTools == other.supportsTools && this.supportsVision == other.supportsVision && this.supportsReasoning == other.supportsReasoning && this.contextLength == other.contextLength && this.maxOutputTokens == other.maxOutputTokens && this.hourlyPriceMicrousd == other.hourlyPriceMicrousd && this.dailyPriceMicrousd == other.dailyPriceMicrousd && this.monthlyPriceMicrousd == other.monthlyPriceMicrousd && this.reprovisionChargeMicrousd == other.reprovisionChargeMicrousd && this.gpuCount == other.gpuCount && this.expendStorageGb == other.expendStorageGb && this.exposedPorts.equals(other.exposedPorts) && this.mappedPorts.equals(other.mappedPorts) && Equality.areEqual(this.jygpuImage, other.jygpuImage) && Equality.areEqual(this.customerSshPubkeyFp, other.customerSshPubkeyFp) && Equality.areEqual(this.accessMode, other.accessMode) && this.allowMemberDesktop == other.allowMemberDesktop && this.exclusiveDesktop == other.exclusiveDesktop && this.createdAt == other.createdAt && this.updatedAt == other.updatedAt ? true : false;
    }

    @Override
    public final int hashCode() {
        // Every step multiplies by 0x1F, which is 31. For example, a podId whose hash is 97 starts
        // result at 97 * 31 = 3007. Each later field is then added and multiplied again, so field
        // order matters to the final hash.
        int result = this.podId.hashCode() * 0x1F;
        result = HashUtils.mixInt(this.podVersion, result, 0x1F);
        result = HashUtils.mixString((this.ownerKind.hashCode() + result) * 0x1F, this.ownerId, 0x1F);
        String ownerDisplayName = this.ownerDisplayName;
        // A null ownerDisplayName adds 0, so result is only multiplied by 31; two pods that equals
        // treats as equal here therefore hash alike.
        result = (result + (ownerDisplayName == null ? 0 : ownerDisplayName.hashCode())) * 0x1F;
        result = HashUtils.mixString(HashUtils.mixBoolean(this.canManage, result, 0x1F), this.templateId, 0x1F);
        result = HashUtils.mixString(HashUtils.mixString((this.podKind.hashCode() + result) * 0x1F, this.publicModelId, 0x1F), this.displayName, 0x1F);
        result = (this.billingPeriod.hashCode() + result) * 0x1F;
        result = HashUtils.mixBoolean(this.isFixedTerm, result, 0x1F);
        result = (this.status.hashCode() + result) * 0x1F;
        result = HashUtils.mixBoolean(this.autoPauseIdle, result, 0x1F);
        Integer maxRuntimeHours = this.maxRuntimeHours;
        result = (result + (maxRuntimeHours == null ? 0 : maxRuntimeHours.hashCode())) * 0x1F;
        result = HashUtils.mixInt(this.periodIndex, result, 0x1F);
        Long periodStartedAt = this.periodStartedAt;
        result = (result + (periodStartedAt == null ? 0 : periodStartedAt.hashCode())) * 0x1F;
        Long periodEndsAt = this.periodEndsAt;
        result = (result + (periodEndsAt == null ? 0 : periodEndsAt.hashCode())) * 0x1F;
        Long lastActivityAt = this.lastActivityAt;
        result = (result + (lastActivityAt == null ? 0 : lastActivityAt.hashCode())) * 0x1F;
        Long pausedAt = this.pausedAt;
        result = (result + (pausedAt == null ? 0 : pausedAt.hashCode())) * 0x1F;
        Long stoppedDiskExpiresAt = this.stoppedDiskExpiresAt;
        result = (result + (stoppedDiskExpiresAt == null ? 0 : stoppedDiskExpiresAt.hashCode())) * 0x1F;
        Long releaseAt = this.releaseAt;
        result = (result + (releaseAt == null ? 0 : releaseAt.hashCode())) * 0x1F;
        String statusDetail = this.statusDetail;
        result = (result + (statusDetail == null ? 0 : statusDetail.hashCode())) * 0x1F;
        // The three capability flags fold innermost first: supportsTools, then supportsVision,
        // then supportsReasoning, the same order equals uses.
        result = HashUtils.mixBoolean(this.supportsReasoning, HashUtils.mixBoolean(this.supportsVision, HashUtils.mixBoolean(this.supportsTools, result, 0x1F), 0x1F), 0x1F);
        result = HashUtils.mixInt(this.contextLength, result, 0x1F);
        // The nested calls fold maxOutputTokens first, then the hourly, daily, monthly and
        // reprovision prices in that order. mixLong takes the multiplier before the value, whereas
        // mixInt takes the value first.
        result = HashUtils.mixLong(HashUtils.mixLong(HashUtils.mixLong(HashUtils.mixLong(HashUtils.mixInt(this.maxOutputTokens, result, 0x1F), 0x1F, this.hourlyPriceMicrousd), 0x1F, this.dailyPriceMicrousd), 0x1F, this.monthlyPriceMicrousd), 0x1F, this.reprovisionChargeMicrousd);
        result = HashUtils.mixInt(this.gpuCount, result, 0x1F);
        result = HashUtils.mixObject(HashUtils.mixInt(this.expendStorageGb, result, 0x1F), 0x1F, this.exposedPorts);
        // mappedPorts contributes its own hashCode, so maps with equal entries hash alike whatever
        // the Map class, per the Map contract.
        result = (this.mappedPorts.hashCode() + result) * 0x1F;
        String jygpuImage = this.jygpuImage;
        result = (result + (jygpuImage == null ? 0 : jygpuImage.hashCode())) * 0x1F;
        String customerSshPubkeyFp = this.customerSshPubkeyFp;
        result = (result + (customerSshPubkeyFp == null ? 0 : customerSshPubkeyFp.hashCode())) * 0x1F;
        String accessMode = this.accessMode;
        result = (result + (accessMode == null ? 0 : accessMode.hashCode())) * 0x1F;
        result = HashUtils.mixBoolean(this.allowMemberDesktop, result, 0x1F);
        result = HashUtils.mixLong(HashUtils.mixBoolean(this.exclusiveDesktop, result, 0x1F), 0x1F, this.createdAt);
        // updatedAt is added last with no further multiply. Long.hashCode folds the high and low
        // 32 bits together, so an updatedAt of 5 adds exactly 5.
        return Long.hashCode(this.updatedAt) + result;
    }

    @Override
    public final String toString() {
        // Produces ComputePod(podId=..., podVersion=..., ...) with every field in declaration
        // order and a closing parenthesis. References appended through StringBuilder.append print
        // as "null" when null.
        StringBuilder sb = new StringBuilder("ComputePod(podId=");
        sb.append(this.podId);
        sb.append(", podVersion=");
        sb.append(this.podVersion);
        sb.append(", ownerKind=");
        sb.append(this.ownerKind);
        sb.append(", ownerId=");
        sb.append(this.ownerId);
        sb.append(", ownerDisplayName=");
        sb.append(this.ownerDisplayName);
        sb.append(", canManage=");
        sb.append(this.canManage);
        sb.append(", templateId=");
        sb.append(this.templateId);
        sb.append(", podKind=");
        sb.append(this.podKind);
        sb.append(", publicModelId=");
        // appendFields receives publicModelId, the displayName label, displayName and the
        // billingPeriod label in output order, so the next line only appends the billingPeriod
        // value.
        Strings.appendFields(sb, this.publicModelId, ", displayName=", this.displayName, ", billingPeriod=");
        sb.append(this.billingPeriod);
        sb.append(", isFixedTerm=");
        sb.append(this.isFixedTerm);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", autoPauseIdle=");
        sb.append(this.autoPauseIdle);
        sb.append(", maxRuntimeHours=");
        sb.append(this.maxRuntimeHours);
        sb.append(", periodIndex=");
        sb.append(this.periodIndex);
        sb.append(", periodStartedAt=");
        sb.append(this.periodStartedAt);
        sb.append(", periodEndsAt=");
        sb.append(this.periodEndsAt);
        sb.append(", lastActivityAt=");
        sb.append(this.lastActivityAt);
        sb.append(", pausedAt=");
        sb.append(this.pausedAt);
        sb.append(", stoppedDiskExpiresAt=");
        sb.append(this.stoppedDiskExpiresAt);
        sb.append(", releaseAt=");
        sb.append(this.releaseAt);
        sb.append(", statusDetail=");
        sb.append(this.statusDetail);
        sb.append(", supportsTools=");
        sb.append(this.supportsTools);
        sb.append(", supportsVision=");
        sb.append(this.supportsVision);
        sb.append(", supportsReasoning=");
        sb.append(this.supportsReasoning);
        sb.append(", contextLength=");
        sb.append(this.contextLength);
        sb.append(", maxOutputTokens=");
        sb.append(this.maxOutputTokens);
        sb.append(", hourlyPriceMicrousd=");
        sb.append(this.hourlyPriceMicrousd);
        sb.append(", dailyPriceMicrousd=");
        sb.append(this.dailyPriceMicrousd);
        sb.append(", monthlyPriceMicrousd=");
        sb.append(this.monthlyPriceMicrousd);
        sb.append(", reprovisionChargeMicrousd=");
        sb.append(this.reprovisionChargeMicrousd);
        sb.append(", gpuCount=");
        sb.append(this.gpuCount);
        sb.append(", expendStorageGb=");
        sb.append(this.expendStorageGb);
        sb.append(", exposedPorts=");
        sb.append(this.exposedPorts);
        sb.append(", mappedPorts=");
        sb.append(this.mappedPorts);
        sb.append(", jygpuImage=");
        // The same helper covers jygpuImage, the customerSshPubkeyFp label and value, and the
        // accessMode label, leaving only the accessMode value to append.
        Strings.appendFields(sb, this.jygpuImage, ", customerSshPubkeyFp=", this.customerSshPubkeyFp, ", accessMode=");
        sb.append(this.accessMode);
        sb.append(", allowMemberDesktop=");
        sb.append(this.allowMemberDesktop);
        sb.append(", exclusiveDesktop=");
        sb.append(this.exclusiveDesktop);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(")");
        return sb.toString();
    }
}
