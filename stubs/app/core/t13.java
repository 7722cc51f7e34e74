/*
 * Stand-in for Compose UI's Shape under its shrunk name; see Shape.
 */
package app.core;

public interface t13 extends RoundedShape, fc3 {
}
