/*
 * The predicate Crossfade (AppHelpers2.TabRow) drops shown states by once its transition has
 * settled: true for each state that is not the transition's target.
 */
package app.core;

public final class CrossfadeRemovePredicate implements ob1 {
    public final int variant;
    public final TextHost transition;

    public CrossfadeRemovePredicate(int variant, TextHost transition) {
        this.variant = variant;
        this.transition = transition;
    }

    @Override
    public Object h(Object state) {
        return !Equality.equal(state, transition.expected());
    }
}
