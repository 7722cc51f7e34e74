/*
 * Stand-in for the Compose UI node a pointer-icon modifier node is built from.
 */
package app.core;

public class Node {
}
