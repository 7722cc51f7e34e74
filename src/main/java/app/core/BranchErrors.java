/*
 * The failure of a `when` that matched no branch, under the name AppHelpers calls it by.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;

public final class BranchErrors {
    private BranchErrors() {
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
