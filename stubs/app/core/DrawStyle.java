/*
 * Stand-in for Compose UI's DrawStyle: how a shape is drawn, filled (FillStyle) or stroked
 * (Stroke).
 */
package app.core;

public abstract class DrawStyle {
}
