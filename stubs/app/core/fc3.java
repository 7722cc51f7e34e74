/*
 * Stand-in for Compose UI's Shape under the letter a button's restart (ContentLambda3) names it
 * by; t13 (and so every shape here) is one.
 */
package app.core;

public interface fc3 {
}
