/*
 * Stand-in for Compose UI's SemanticsNode under its shrunk name, as autofill reads it: w its own
 * configuration, n its children, K its id, u its layout info (null once it left the layout), n0 its
 * layout node (d its coordinator, d1 whether it is transparent).
 */
package app.core;

import java.util.List;

public final class jv1 {
    public final int K;
    public final Node n0;
    private final x93 config;
    private final t92 children;
    private final boolean attached;

    public jv1(int id, x93 config, List children, boolean attached, boolean transparent) {
        this.K = id;
        this.config = config;
        this.children = new t92(children);
        this.attached = attached;
        this.n0 = new Node(new Coordinator(transparent));
    }

    public x93 w() {
        return config;
    }

    public t92 n() {
        return children;
    }

    public Object u() {
        return attached ? n0 : null;
    }

    public static final class Node {
        public final Coordinator d;

        Node(Coordinator coordinator) {
            this.d = coordinator;
        }
    }

    public static final class Coordinator {
        private final boolean transparent;

        Coordinator(boolean transparent) {
            this.transparent = transparent;
        }

        public boolean d1() {
            return transparent;
        }
    }
}
