/*
 * Stand-in for the Compose runtime's Composition as WrappedComposition presents it: content can
 * be set on it, and it can be disposed.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public interface CompositionHandle {
    void setContent(Function2 content);

    void dispose();
}
