/*
 * Who asked for an approval: an id, its kind and, for a device, the node it runs on.
 */
package app.core;

public final class ApprovalInitiator {
    public final String id;
    public final String kind;
    public final String nodeId;

    public ApprovalInitiator(String id, String kind, String nodeId) {
        this.id = id;
        this.kind = kind;
        this.nodeId = nodeId;
    }
}
