/*
 * Stand-in for androidx.collection's MutableIntList as InvalidationTracker keeps its dirty and
 * pending node ids; no caller reads one.
 */
package app.core;

public final class NodeList {
}
