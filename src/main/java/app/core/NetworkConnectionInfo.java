/*
 * Pairs a network type with a mobile subtype as a value with null-tolerant equals, hashCode and
 * toString.
 */
package app.core;

public final class NetworkConnectionInfo extends ConnectionInfoBase {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConnectionInfoBase)) {
            return false;
        }

        ConnectionInfoBase that = (ConnectionInfoBase) obj;
        // A null field is equal only to a null field on the other side.
        if (this.networkType == null) {
            if (((NetworkConnectionInfo) that).networkType != null) {
                return false;
            }
        } else if (!this.networkType.equals(((NetworkConnectionInfo) that).networkType)) {
            return false;
        }

        if (this.mobileSubtype == null) {
            if (((NetworkConnectionInfo) that).mobileSubtype != null) {
                return false;
            }
        } else if (!this.mobileSubtype.equals(((NetworkConnectionInfo) that).mobileSubtype)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Each field hash is taken as 0 when the field is null, giving (networkType hash ^
        // 1000003) * 1000003 ^ subtype hash with int overflow. With both fields null the result is
        // 1000003 * 1000003, which wraps to -721379959.
        return ((this.networkType == null ? 0 : this.networkType.hashCode()) ^ 1000003) * 1000003 ^ (this.mobileSubtype != null ? this.mobileSubtype.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
