/*
 * Stand-in for Compose UI's NodeKind masks: of gives the mask of a kind's bit (16 is pointer input).
 */
package app.core;

public final class NodeKinds {
    private NodeKinds() {
    }

    public static int of(int mask) {
        return mask;
    }
}
