/*
 * Stand-in for Compose foundation's BorderStroke under another name; BorderStroke is the class.
 */
package app.core;

public interface ButtonBorders extends BorderLine, xx {
}
