/*
 * The draw scope of a node that draws around its content.
 */
package app.core;

public interface ContentDrawingScope {
    void drawContent();

    void drawPath(AndroidPath path, Object brush, float alpha);
}
