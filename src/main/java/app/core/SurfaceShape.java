/*
 * The outline of a drop-down menu's surface (ChatUtils.RenderDropDownMenu).
 */
package app.core;

public interface SurfaceShape extends Shape {
}
