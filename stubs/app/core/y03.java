/*
 * Stand-in for Compose UI's Role under its shrunk name; the class of every role made (see Role).
 */
package app.core;

public final class y03 extends Role {
    public y03(int value) {
        super(value);
    }
}
