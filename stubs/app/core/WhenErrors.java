/*
 * Stands in for the renamed helper Kotlin's compiled when expressions call when no branch matches.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;

public final class WhenErrors {
    private WhenErrors() {
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
