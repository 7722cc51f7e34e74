/*
 * The ids of the entries already handled, which ComposableLambda2 2 skips.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

public final class EntryState {
    public final Set<String> seen = new LinkedHashSet<>();
}
