/*
 * What a remote desktop asks of the user: an approval to accept or decline, or a question to
 * answer. wireName is the kind as the desktop sends it.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum DecisionKind {
    APPROVAL("approval"),
    QUESTION("question");

    public static final List<DecisionKind> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final String wireName;

    DecisionKind(String wireName) {
        this.wireName = wireName;
    }
}
