/*
 * Stand-in for Compose's CornerBasedShape: a shape with rounded corners, under the name some
 * callers hold it by; CornerShape is the class that is made.
 */
package app.core;

public abstract class RoundShape extends ShapeSource {
}
