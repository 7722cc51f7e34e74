/*
 * Compose UI's AndroidCanvas under the name the render node layer reads a canvas holder's canvas
 * by; see AndroidCanvas.
 */
package app.core;

public class CanvasWrapper extends AndroidCanvas {
}
