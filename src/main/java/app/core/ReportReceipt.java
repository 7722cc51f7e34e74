/*
 * Value record that ties a message id to a linked map of devices. Equality and hashing both use
 * the id and the map.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;

public final class ReportReceipt {
    public final String messageId;
    public final LinkedHashMap devices;

    public ReportReceipt(String messageId, LinkedHashMap devices) {
        this.messageId = messageId;
        this.devices = devices;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReportReceipt)) return false;
        ReportReceipt o = (ReportReceipt) other;
        return Intrinsics.areEqual(this.messageId, o.messageId) && this.devices.equals(o.devices);
    }

    @Override
    public int hashCode() {
        // messageId must be non-null here. For example, an id hashing to 2 with a map hashing to 5
        // gives 2*31+5 = 67.
        return this.devices.hashCode() + (this.messageId.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "ReportReceipt(messageId=" + this.messageId + ", devices=" + this.devices + ")";
    }
}
