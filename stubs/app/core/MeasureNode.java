/*
 * Stand-in for Compose UI's LookaheadCapablePlaceable under the name a ruler scope writes through:
 * a measuring layer (LayoutLayer) with its density and the ruler values set on it, kept per key.
 */
package app.core;

public abstract class MeasureNode extends Placeable {
    public FloatPropertyTable floatProperties;

    public abstract float getDensity();

    public abstract float getFontScale();
}
