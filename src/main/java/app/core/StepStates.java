/*
 * Groups of step states: PENDING holds those of a step that has not finished.
 */
package app.core;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public final class StepStates {
    public static final Set<StepState> PENDING = Collections.unmodifiableSet(EnumSet.of(StepState.QUEUED, StepState.RUNNING, StepState.WAITING));

    private StepStates() {
    }
}
