/*
 * The status of a remote desktop task, in the order the desktop list reads by ordinal: queued,
 * running, waiting for an approval or an answer, then the finished states. wireName is the status
 * string the desktop reports.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum TerminalState {
    QUEUED("queued"),
    RUNNING("running"),
    WAITING("waiting"),
    COMPLETED("completed"),
    FAILED("failed"),
    CANCELLED("cancelled"),
    PROACTIVE_BOT("proactive_bot");

    public static final List<TerminalState> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String wireName;

    TerminalState(String wireName) {
        this.wireName = wireName;
    }
}
