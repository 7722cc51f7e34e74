/*
 * Keeps the job that is running for its owner, if any.
 */
package app.core;

import kotlinx.coroutines.Job;

public final class JobStore {
    public Job job;
}
