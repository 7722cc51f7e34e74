/*
 * The input feedback a compute pod action gives before it runs: a key click for pause and wake,
 * a confirmation for opening a pod (the types are Android's haptic feedback constants).
 */
package app.core;

public final class AttachChecks {
    private AttachChecks() {
    }

    public static void assertAttached(AttachmentList feedback) {
        feedback.remove(1);
    }

    public static void assertActive(AttachmentList feedback) {
        feedback.remove(16);
    }
}
