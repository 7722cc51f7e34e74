package app.core;

/**
 * Declares three getters: a float size, a LayoutScope paint and a long timestamp.
 */
public interface MeasureSource {
    float getSize();

    LayoutScope getPaint();

    long getTimestamp();
}
