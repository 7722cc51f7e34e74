/*
 * Stand-in for the Compose runtime's composer, under the name some screens use; see Composer.
 * This is the class that compositions make, so it passes for every other name. Its screens also
 * read some of the composer's own state by letter: h is the composition, q and C whether parameter
 * and source information are collected (never, here), c the slot table and I its writer.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class gf0 extends ComposerImpl {
    public final CompositionCore h;
    public final boolean q = false;
    public final boolean C = false;
    // The writer of groups being inserted; this stand-in inserts into its tree directly.
    public final if3 I = if3.CLOSED;
    // The groups as the composition tools read them.
    public final ff3 c = new ff3(this);

    public gf0(CompositionCore composition, NodeApplier applier) {
        super(composition, applier);
        this.h = composition;
    }

    // The source information of the groups being read; none is collected.
    public final List I() {
        return Collections.emptyList();
    }

    // Stores a remembered value that is also an observer of the composition.
    public final void l0(Object value) {
        updateRememberedValue(value);
    }
}
