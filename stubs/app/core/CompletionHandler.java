/*
 * Stands in for Kotlin's one-argument function type under another name (kotlinx.coroutines'
 * CompletionHandler is (Throwable?) -> Unit); its objects are Transforms.
 */
package app.core;

public interface CompletionHandler extends Transform {
}
