/*
 * A single-method contract that maps one PathNode to another.
 */
package app.core;

public interface Transformer2 {
    public PathNode apply(PathNode item);
}
