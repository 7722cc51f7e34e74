/*
 * One run of an assistant task as the home screen tracks it: its steps and the approval gates
 * that wait on them.
 */
package app.core;

import java.util.List;

public final class RunSession {
    public final String id;
    public final List steps;
    public final List gates;

    public RunSession(String id, List steps, List gates) {
        this.id = id;
        this.steps = steps;
        this.gates = gates;
    }
}
