/*
 * Stand-in for Compose's Arrangement.spacedBy under its shrunk name; see SpacedArrangement.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class fq extends SpacedArrangement {
    public fq(float space, Function2 alignment) {
        super(space, alignment);
    }
}
