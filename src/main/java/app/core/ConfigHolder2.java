/*
 * Holds one shared default SlotFlow, built from a Factory (DefaultValueProvider kind 19, a Position
 * at 0) when the class loads.
 */
package app.core;

public abstract class ConfigHolder2 {
    public static final SlotFlow DEFAULT_CONFIG;

    static {
        DefaultValueProvider factory = new DefaultValueProvider(19);
        DEFAULT_CONFIG = new SlotFlow(factory, 1);
    }
}
