/*
 * Value key naming one decision on one device. Equality and hashing use both ids, and toKey
 * renders the pair as a single string.
 */
package app.core;

public final class DecisionKey implements Key3 {
    public final String deviceID;
    public final String decisionID;

    public DecisionKey(String str, String str2) {
        this.deviceID = str;
        this.decisionID = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DecisionKey)) {
            return false;
        }
        DecisionKey decisionKey = (DecisionKey) obj;
        if (!Equality.areEqual(this.deviceID, decisionKey.deviceID)) {
            return false;
        }
        return Equality.areEqual(this.decisionID, decisionKey.decisionID);
    }

    @Override
    public final int hashCode() {
        // The hash is deviceID's hash times 31 plus decisionID's hash; for example, hashes 1 and 2
        // give 33. Both fields are dereferenced, so both ids must be non-null to hash.
        int hash = this.deviceID.hashCode() * 31;
        return this.decisionID.hashCode() + hash;
    }

    @Override // app.core.Key3
    public final String toKey() {
        // The key joins the prefix "d", the device id and the decision id in that order, separated
        // by the U+001E control character.
        return CollectionUtils.joinToString(Equality.listOf(new String[]{"d", this.deviceID, this.decisionID}), "\u001e", null, null, null, 62);
    }

    @Override
    public final String toString() {
        return ComposerUtil.concat("Decision(deviceID=", this.deviceID, ", decisionID=", this.decisionID, ")");
    }
}
