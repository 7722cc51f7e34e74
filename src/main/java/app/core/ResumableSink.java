/*
 * A completion that can be resumed with a value through tryResume and completeResume, or cancelled
 * with a cause.
 */
package app.core;

public interface ResumableSink extends Completion {
    FoldState tryResume(Object value, ContentFunction onCancellation);

    void completeResume(Object token);

    boolean cancelWith(Throwable cause);
}
