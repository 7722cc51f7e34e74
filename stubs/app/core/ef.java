/*
 * Stand-in for Compose UI's AndroidCanvas under the letter name that StateHolder (the canvas
 * holder of a view layer) makes it by.
 */
package app.core;

public class ef extends CanvasWrapper {
}
