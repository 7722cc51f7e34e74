/*
 * Stand-in for Compose UI's ContentDrawScope: a draw scope that can draw the node's own content
 * (the wrapped layout and the draw nodes after this one). DrawScope is the one made.
 */
package app.core;

public interface ContentDrawScope {
    void drawContent();
}
