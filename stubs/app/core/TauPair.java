/*
 * Stand-in for a two-value holder of the bundled libraries, merged by the build's optimizer from
 * several classes (Bouncy Castle's element of Z[tau], u + v*tau, among them); kind tells them
 * apart.
 */
package app.core;

public final class TauPair {
    public final int kind;
    public final Object first;
    public final Object second;

    public TauPair(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
