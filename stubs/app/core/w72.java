/*
 * Stand-in for Compose UI's Modifier companion under its shrunk name; J is the empty modifier.
 */
package app.core;

public interface w72 extends Modifier {
    EmptyModifier J = EmptyModifier.INSTANCE;
}
