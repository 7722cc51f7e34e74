/*
 * What Fetcher's variant 23 holds: a selector fixed to one kind (27) at construction.
 */
package app.core;

public final class Selector {
    public final int kind;

    public Selector(int kind) {
        this.kind = kind;
    }
}
