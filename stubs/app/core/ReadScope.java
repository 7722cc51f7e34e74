/*
 * Stands in for the scope in which a modifier node's observed reads run
 * (ObserverModifierNode's observeReads block).
 */
package app.core;

public interface ReadScope {
}
