/*
 * Creates two SlotFlow instances once at class load and shares them through static fields. Each is
 * built from its own DefaultValueProvider with a different argument, plus a second argument of 0.
 */
package app.core;

public abstract class SharedSpecs {
    public static final SlotFlow primarySpec;
    public static final SlotFlow secondarySpec;

    static {
        DefaultValueProvider defaultValueProvider = new DefaultValueProvider(26);
        primarySpec = new SlotFlow(defaultValueProvider, 0);
        DefaultValueProvider defaultValueProvider2 = new DefaultValueProvider(27);
        secondarySpec = new SlotFlow(defaultValueProvider2, 0);
    }
}
