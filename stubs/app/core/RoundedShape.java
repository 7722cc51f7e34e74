/*
 * Stand-in for Compose UI's Shape under the name of the rounded shapes that callers hold; see
 * Shape. ShapeSource and every shape class implement it through t13.
 */
package app.core;

public interface RoundedShape extends Shape {
}
