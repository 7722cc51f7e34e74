/*
 * Stand-in for Compose foundation's IndicationInstance: draws the indication over the content
 * that the draw scope has drawn.
 */
package app.core;

public interface IndicationHandle {
    void drawIndication(DrawScope scope);
}
