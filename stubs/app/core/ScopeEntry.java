/*
 * Stand-in for the Compose runtime's per-scope entry that redirects an operation to its target.
 */
package app.core;

public final class ScopeEntry {
    public final Object target;

    public ScopeEntry(Object target) {
        this.target = target;
    }
}
