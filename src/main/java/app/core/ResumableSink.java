/*
 * A completion that can be resumed with a value through tryResume and completeResume, or cancelled
 * with a cause.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface ResumableSink extends Continuation {
    FoldState tryResume(Object value, ContentFunction onCancellation);

    void completeResume(Object token);

    boolean cancelWith(Throwable cause);
}
