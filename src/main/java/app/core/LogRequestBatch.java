/*
 * Value holder for a list of log requests, with equality and hash based on that list.
 */
package app.core;

import java.util.ArrayList;

public final class LogRequestBatch extends BatchedLogRequest {
    public final ArrayList logRequests;

    public LogRequestBatch(ArrayList arrayList) {
        this.logRequests = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BatchedLogRequest) {
            return this.logRequests.equals(((LogRequestBatch) ((BatchedLogRequest) obj)).logRequests);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR with the constant keeps the hash tied to the list alone: equal lists give equal
        // hashes.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
