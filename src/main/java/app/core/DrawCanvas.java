/*
 * Declares a drawing surface with clipping, primitive drawing, transforms and save/restore. Every
 * draw method takes a Size as its last argument, and positions arrive either as floats or as
 * packed longs.
 */
package app.core;

public interface DrawCanvas {
  void clipRect(float left, float top, float right, float bottom, int clipOp);

  void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, Size size);

  void drawColored(float radius, long center, Size size);

  void drawImage(Brush image, Size size);

  void drawImageRegion(Brush image, long offset, long sourceSize, long targetSize, Size size);

  void drawLine(long start, long end, Size size);

  void drawPath(AndroidPath path, Size size);

  void drawRect(float left, float top, float right, float bottom, Size size);

  void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, Size size);

  void rotate(float degrees);

  void scale(float scaleX, float scaleY);

  void transformMatrix(float[] matrix);

  void translate(float dx, float dy);

  /**
   * drawSize takes a whole RectBounds, while the static drawSizeRect helper unpacks one into the
   * four floats of clipRect.
   */
  void drawSize(RectBounds rect, Size size);

  void reset();

  // Clips the canvas to the given bounds with clip operation 1.
  static void drawSizeRect(DrawCanvas canvas, RectBounds rect) {
    canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom, 1);
  }

  void restore();

  void clipPath(AndroidPath path);

  void save();

  void release();
}
