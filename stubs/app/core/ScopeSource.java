/*
 * Stand-in for Compose UI's Owner under the name the lookahead placement (PlacementBlock) takes it
 * by, for its placement scope; NodeOwner extends it.
 */
package app.core;

public interface ScopeSource {
}
