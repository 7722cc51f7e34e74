/*
 * Stand-in for the persistent collections' hash map builder: the mutable map that its entries
 * write through to.
 */
package app.core;

import java.util.LinkedHashMap;

public final class TrieMapBuilder extends LinkedHashMap {
}
