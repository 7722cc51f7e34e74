/*
 * Stand-in for Compose UI's Owner under the name a hosted view's draw block (UiLambda 0) reads a
 * layout node's owner by; NodeOwner extends it.
 */
package app.core;

public interface NodeHost {
}
