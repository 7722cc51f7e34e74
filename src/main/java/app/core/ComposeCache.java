/*
 * Returns a BoxMeasurePolicy for an arranger and alignment. The start/top pair always gets the
 * shared DEFAULT; any other pair gets a policy remembered in the composer at the call site.
 */
package app.core;

public abstract class ComposeCache {
    public static final BoxMeasurePolicy DEFAULT = new BoxMeasurePolicy(Alignment2.start, Alignment.top);

    public static final BoxMeasurePolicy rememberCache(ChildArranger arranger, AlignmentHorizontal alignment, Composer composer, int changed) {
        if(arranger.equals(Alignment2.start) && Objects2.areEqual(alignment, Alignment.top)) {
            composer.startGroup(-1073795767);
            composer.endGroup(false);
            return DEFAULT;
        } else {
            composer.startGroup(-1073744896);
            // bits is 1 when either argument is reported changed, through the caller's changed
            // flags or through composer.changed; a new policy is then built.
            int bits = ((((changed & 14) ^ 6) > 4 && composer.changed(arranger)) || (changed & 6) == 4 ? 1 : 0) |
            ((((changed & 112) ^ 48) <= 32 || !composer.changed(alignment)) && (changed & 48) != 32 ? 0 : 1);
            Object value = composer.rememberedValue();
            // A policy is also built when the remembered slot still holds ValueHolder.DEFAULT_ON
            // instead of a stored policy.
            if(bits != 0 || value == ValueHolder.DEFAULT_ON) {
                value = new BoxMeasurePolicy(arranger, alignment);
                composer.updateRememberedValue(value);
            }
            BoxMeasurePolicy policy = (BoxMeasurePolicy) value;
            composer.endGroup(false);
            return policy;
        }
    }

    /** A row's policy, for an arranger and the vertical alignment of the row's children. */
    public static final BoxMeasurePolicy rememberCache(ChildArranger arranger, VerticalAlignment alignment, Composer composer, int changed) {
        return BoxMeasurePolicy.row(arranger, (Alignment) alignment, composer);
    }

    public static final BoxMeasurePolicy rowMeasurePolicy(ChildArranger arranger, Alignment alignment, Composer composer, int changed) {
        return BoxMeasurePolicy.row(arranger, alignment, composer);
    }

    public static final BoxMeasurePolicy rowPolicy(ChildArranger arranger, Alignment alignment, Composer composer, int changed) {
        return BoxMeasurePolicy.row(arranger, alignment, composer);
    }

    public static final SpecStyle boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return SpecStyle.of(alignment, propagateMinConstraints);
    }
}
