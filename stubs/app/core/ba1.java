/*
 * Stands in for kotlinx.coroutines' internal Symbol: a marker object that prints its name.
 */
package app.core;

public final class ba1 {
    public final String a;
    public final int b;

    public ba1(String name, int kind) {
        this.a = name;
        this.b = kind;
    }

    @Override
    public String toString() {
        return "<" + this.a + '>';
    }
}
