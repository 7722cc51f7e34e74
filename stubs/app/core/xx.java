/*
 * Stand-in for Compose foundation's BorderStroke under the letter an outlined button's restart
 * (ContentLambda3) names it by; ButtonBorders (BorderStroke) is one.
 */
package app.core;

public interface xx {
}
