/*
 * A value with the function that maps it; RequestHook 1 applies the function to the value and
 * fails while the value is not yet set.
 */
package app.core;

public final class Transformation {
    public Object value;
    public final Transformer transformer;

    public Transformation(Transformer transformer) {
        this.transformer = transformer;
    }

    public interface Transformer {
        Object transform(Transformation owner, Object value);
    }
}
