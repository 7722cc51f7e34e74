/*
 * Stand-in for Compose foundation's WindowInsets under its shrunk name, as a scaffold takes it;
 * the scaffold here lays out inside the view and reads none.
 */
package app.core;

public interface m64 {
}
