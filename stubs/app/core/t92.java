/*
 * Stand-in for a semantics node's list of children under its shrunk name; K holds its size.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class t92 extends ArrayList {
    public final la2 K;

    public t92(List children) {
        super(children);
        this.K = new la2(children.size());
    }
}
