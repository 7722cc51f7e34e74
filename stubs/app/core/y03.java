/*
 * Stand-in for Compose UI's Role under its shrunk name; the class of every role made (see Role).
 * a is the value by letter.
 */
package app.core;

public final class y03 extends Role {
    public final int a;

    public y03(int value) {
        super(value);
        this.a = value;
    }
}
