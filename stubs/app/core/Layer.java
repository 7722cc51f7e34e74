/*
 * Stand-in for Compose UI's GraphicsLayer as a coordinator draws into it (performDraw); the
 * stand-in draws straight onto the canvas and hands none.
 */
package app.core;

public interface Layer {
}
