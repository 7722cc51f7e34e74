/*
 * Stand-in for Compose material's ButtonElevation, as a button's restart (ContentLambda3) hands it
 * on; the buttons here draw no elevation (see Buttons), and nothing makes one.
 */
package app.core;

public interface ButtonState {
}
