/*
 * Stand-in for Compose UI's Shape under the name the drag handle (ShapePainter) takes it by.
 */
package app.core;

public interface LayoutContent extends Shape {
}
