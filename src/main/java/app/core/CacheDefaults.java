/*
 * Holds one shared SlotFlow, created once when the class initializes.
 */
package app.core;

public abstract class CacheDefaults {
    public static final SlotFlow defaultOptions;

    static {
        defaultOptions = new SlotFlow(new DefaultValueProvider(7), 0);
    }
}
