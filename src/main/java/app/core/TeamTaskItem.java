/*
 * A team task as the decline dialog (TaskRunner's default tag) answers it: its id and the rules
 * its answer's note follows.
 */
package app.core;

public final class TeamTaskItem {
    public final String id;
    public final AnswerRules outcome;

    public TeamTaskItem(String id, AnswerRules outcome) {
        this.id = id;
        this.outcome = outcome;
    }
}
