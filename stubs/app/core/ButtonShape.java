/*
 * Stand-in for Compose material's ButtonColors under the name a button's restart
 * (ContentLambda3) gives it; ButtonColorSet (ChipStyle) is one.
 */
package app.core;

public interface ButtonShape {
}
