/*
 * What a compute pod runs: a model served for inference, or a desktop to work on. wireName is the
 * server's pod_kind value.
 */
package app.core;

public enum PodKind {
    MODEL("model"),
    DESKTOP("desktop");

    public final String wireName;

    PodKind(String wireName) {
        this.wireName = wireName;
    }

    // The kind named by a pod_kind value, or null for a missing or unknown one.
    public static PodKind parse(String wireName) {
        for (PodKind kind : values()) {
            if (kind.wireName.equals(wireName)) {
                return kind;
            }
        }
        return null;
    }
}
