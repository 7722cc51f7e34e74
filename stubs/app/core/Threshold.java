/*
 * Stand-in for Compose material's default confirmValueChange of a drawer: every value change is
 * allowed.
 */
package app.core;

public final class Threshold implements Transform {
    public static final Threshold DEFAULT = new Threshold();

    private Threshold() {
    }

    @Override
    public Object transform(Object value) {
        return Boolean.TRUE;
    }
}
