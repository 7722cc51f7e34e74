/*
 * Stands in for a no-argument Kotlin function type under the name ComposerBar casts its click
 * callbacks to; they are handed on as Supplier2 click actions, so it is one.
 */
package app.core;

public interface Invokable0 extends Supplier2 {
}
