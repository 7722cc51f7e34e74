/*
 * Stand-in for Compose UI's PointerIcon: the icon a hovered node asks for.
 */
package app.core;

public interface PointerIcon extends PointerIconType {
    Companion Companion = new Companion();

    final class Companion {
    }
}
