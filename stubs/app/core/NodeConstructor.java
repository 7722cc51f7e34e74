/*
 * Stand-in for the Compose runtime's node factory, under another name; see NodeFactory.
 */
package app.core;

public interface NodeConstructor extends ComposeNodeFactory {
}
