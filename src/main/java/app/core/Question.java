/*
 * A question a remote desktop asks: its text (also its id among the decision's questions), the
 * options offered and whether several may be picked.
 */
package app.core;

import java.util.List;

public final class Question {
    public final String question;
    public final String id;
    public final List options;
    public final boolean multiSelect;

    public Question(String question, List options, boolean multiSelect) {
        this.question = question;
        this.id = question;
        this.options = options;
        this.multiSelect = multiSelect;
    }
}
