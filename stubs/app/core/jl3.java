/*
 * The onTextLayout callback that does nothing, the default of Compose's Text, under its shrunk
 * name.
 */
package app.core;

public final class jl3 implements ob1 {
    public static final jl3 S = new jl3();

    @Override
    public Object h(Object layoutResult) {
        return UnitValue.INSTANCE;
    }
}
