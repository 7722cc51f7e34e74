/*
 * Holds one `ef` instance that is created with the holder.
 */
package app.core;

public final class StateHolder {
    public final ef values = new ef();
    // The same canvas under the name the view layer reads it by.
    public final ef store = values;
    // And under the name the render node layer reads it by.
    public final ef canvas = values;
}
