/*
 * Adapts a DrawPadding to per-side pixel insets. Each getter asks the padding for one side,
 * resolving left and right against the layout direction, and rounds the result to whole pixels
 * with the given density. Equality and hashing delegate to the wrapped padding.
 */
package app.core;

public final class PaddingValuesModifier implements IntrinsicMeasurer {
  public final DrawPadding paddingValues;

  public PaddingValuesModifier(DrawPadding paddingValues) {
    this.paddingValues = paddingValues;
  }

  @Override
  public final int getLeft(PixelDensity density, LayoutDirection layoutDirection) {
    // Only the horizontal sides take a layout direction; top and bottom are read without one.
    return density.roundToPx(this.paddingValues.left(layoutDirection));
  }

  @Override
  public final int getTop(PixelDensity density) {
    return density.roundToPx(this.paddingValues.top());
  }

  @Override
  public final int getRight(PixelDensity density, LayoutDirection layoutDirection) {
    return density.roundToPx(this.paddingValues.right(layoutDirection));
  }

  @Override
  public final int getBottom(PixelDensity density) {
    return density.roundToPx(this.paddingValues.bottom());
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof PaddingValuesModifier)) {
      return false;
    }
    PaddingValuesModifier other = (PaddingValuesModifier) object;
    return other.paddingValues.equals(this.paddingValues);
  }

  @Override
  public final int hashCode() {
    return this.paddingValues.hashCode();
  }

  @Override
  public final String toString() {
    // Always resolves with left-to-right layout and lists the sides in the order right, bottom,
    // left, top.
    DrawPadding p = this.paddingValues;
    StringBuilder sb = new StringBuilder("PaddingValues(");
    sb.append(DpFormat.formatDp(p.right(LayoutDirection.Ltr)));
    sb.append(", ");
    sb.append(DpFormat.formatDp(p.bottom()));
    sb.append(", ");
    sb.append(DpFormat.formatDp(p.left(LayoutDirection.Ltr)));
    sb.append(", ");
    sb.append(DpFormat.formatDp(p.top()));
    sb.append(")");
    return sb.toString();
  }
}
