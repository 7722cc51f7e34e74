/*
 * Stands in for Kotlin's one-argument function type under another name (a semantics block, a
 * layout's measure block); its objects are Transforms.
 */
package app.core;

public interface UnaryCallback extends Transform {
}
