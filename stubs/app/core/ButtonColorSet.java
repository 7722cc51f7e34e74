/*
 * Stand-in for Compose material's ButtonColors under another name; ChipStyle is the class.
 */
package app.core;

public interface ButtonColorSet extends ButtonPalette, ButtonShape {
}
