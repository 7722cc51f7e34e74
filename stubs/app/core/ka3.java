/*
 * Stand-in for Compose UI's SemanticsPropertyKey under its shrunk name (see PropertyKey).
 */
package app.core;

public final class ka3 extends PropertyKey {
    public ka3(String name) {
        super(name);
    }
}
