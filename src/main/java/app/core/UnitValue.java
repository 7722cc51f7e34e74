/*
 * Provides the one shared unit value that callbacks return, printed as "kotlin.Unit".
 */
package app.core;

public final class UnitValue
{
    public static final UnitValue INSTANCE;
    public static final UnitValue instance;
    
    static {
        INSTANCE = new UnitValue();
        instance = INSTANCE;
    }
    
    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
