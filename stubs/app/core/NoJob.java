/*
 * Stands in for the renamed kotlinx.coroutines job that stands for no job (NonCancellable), so a
 * missing job compares and prints as one.
 */
package app.core;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.NonCancellable;

public final class NoJob {
    public static final Job INSTANCE = NonCancellable.INSTANCE;

    private NoJob() {
    }
}
