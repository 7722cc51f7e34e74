/*
 * Provides the one shared unit value that callbacks return, printed as "kotlin.Unit".
 */
package app.core;

public final class UnitValue
{
    public static final UnitValue INSTANCE;
    
    static {
        INSTANCE = new UnitValue();
    }
    
    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
