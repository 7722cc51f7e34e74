/*
 * Stand-in for the Compose runtime's CompositionContextImpl: a place in a composition that a
 * composable hands to compositions it starts (a dialog's, a popup's), so they hang from the same
 * Recomposer and see the locals of that place. f holds those locals; the composable sets it on
 * every pass, and the compositions hanging from it run again when it changes.
 */
package app.core;

import java.util.ArrayList;

public final class ef0 implements lf0 {
    public final gf0 composer;
    public final long compoundHashKey;
    public final boolean collectingParameterInformation;
    public final boolean collectingSourceInformation;
    public final Object observerHolder;
    public final MutableState f = new ParcelableMutableState(hl2.EMPTY, SnapshotMutationPolicy.REFERENTIAL);
    final ArrayList<CompositionCore> compositions = new ArrayList<>();

    public ef0(gf0 composer, long compoundHashKey, boolean collectingParameterInformation, boolean collectingSourceInformation, Object observerHolder) {
        this.composer = composer;
        this.compoundHashKey = compoundHashKey;
        this.collectingParameterInformation = collectingParameterInformation;
        this.collectingSourceInformation = collectingSourceInformation;
        this.observerHolder = observerHolder;
    }

    @Override
    public Recomposer getRecomposer() {
        return composer.composition.recomposer;
    }

    @Override
    public hl2 getCompositionLocals() {
        return (hl2) f.getValue();
    }

    @Override
    public void registerComposition(CompositionCore composition) {
        compositions.add(composition);
    }

    // Disposes the compositions that hang from this place, when it leaves its composition.
    final void dispose() {
        for (CompositionCore c : new ArrayList<>(compositions)) {
            c.dispose();
        }
        compositions.clear();
    }
}
