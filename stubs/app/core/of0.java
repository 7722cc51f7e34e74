/*
 * The composer's context element (ComposerContextElement) under its letter name, with its key K.
 */
package app.core;

public interface of0 extends tl0 {
    ul0 K = ul0.of(ComposerContextElement.Key);
}
