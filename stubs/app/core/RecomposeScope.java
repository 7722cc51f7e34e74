/*
 * Stand-in for the Compose runtime's recompose scope: one restart group of a composition, the
 * states its body read in the last pass, and the block that runs the body again. Callers store
 * that block under several field names (block, updateBlock, updateScope, restart, updater, d) or through
 * updateScope(...). RecomposeScopeImpl, RestartScope and gu2 are its other names; gu2 is made.
 */
package app.core;

import java.util.Set;

public class RecomposeScope {
    Composer.Group group;
    public CompositionCore composition;
    Set<Object> reads = Composer.identitySet();
    volatile boolean invalid;
    boolean released;
    public Object block;
    public Object updateBlock;
    public Object updateScope;
    public Object d;
    public Object restart;
    public Object updater;
    /**
     * The runtime's per-scope read tracking (the current pass token, the states read with the token
     * of the pass that read each, the derived states read): this stand-in notes reads in reads
     * instead, so these stay unset and nothing prunes by them.
     */
    public int anchor;
    public ScopeMap trackedValues;
    public MultiValueMap observed;

    final Object restartBlock() {
        if (block != null) {
            return block;
        }
        if (updateBlock != null) {
            return updateBlock;
        }
        if (updateScope != null) {
            return updateScope;
        }
        if (restart != null) {
            return restart;
        }
        return updater != null ? updater : d;
    }

    public final void updateScope(Object block) {
        this.block = block;
    }

    // Asks for this scope to run again at the next frame.
    public final void invalidate() {
        if (composition != null) {
            composition.invalidate(this);
        }
    }
}
