/*
 * Stand-in for Compose's box measure policy factory under its shrunk name; see SpecStyle.
 */
package app.core;

public final class qz {
    private qz() {
    }

    public static SpecStyle c(Alignment alignment, boolean propagateMinConstraints) {
        return SpecStyle.of(alignment, propagateMinConstraints);
    }
}
