/*
 * Holds one shared default SlotFlow, built from a Factory when the class loads.
 */
package app.core;

public abstract class ConfigHolder2 {
    public static final SlotFlow DEFAULT_CONFIG;

    static {
        Factory factory = new Factory(19);
        DEFAULT_CONFIG = new SlotFlow(factory, 1);
    }
}
