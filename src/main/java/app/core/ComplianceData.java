/*
 * Value object around one PrivacyContext, always paired with the fixed
 * EventOverride.EVENT_OVERRIDE. equals and hashCode depend only on the context and that constant.
 * toString reports the constant as productIdOrigin.
 */
package app.core;

public final class ComplianceData extends ComplianceBase {
    public final PrivacyContext privacyContext;

    public ComplianceData(PrivacyContext privacyContext) {
        EventOverride eventOverride = EventOverride.EVENT_OVERRIDE;
        this.privacyContext = privacyContext;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ComplianceBase)) {
            return false;
        }
        PrivacyContext pc = this.privacyContext;
        ComplianceBase base = (ComplianceBase) o;
        // Two instances differ only through privacyContext, since both sides share the same
        // override constant.
        if (!pc.equals(((ComplianceData) base).privacyContext)) {
            return false;
        }
        EventOverride eventOverride = EventOverride.EVENT_OVERRIDE;
        return eventOverride.equals(eventOverride);
    }

    @Override
    public final int hashCode() {
        // Mixes the context hash and the override hash with XOR and the multiplier 1000003.
        return (this.privacyContext.hashCode() ^ 1000003) * 1000003 ^
                EventOverride.EVENT_OVERRIDE.hashCode();
    }

    public final String toString() {
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + EventOverride.EVENT_OVERRIDE + "}";
    }
}
