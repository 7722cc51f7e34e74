/*
 * A single-method contract that maps one PathNode3 to another.
 */
package app.core;

public interface Transformer2 {
    public PathNode3 apply(PathNode3 item);
}
