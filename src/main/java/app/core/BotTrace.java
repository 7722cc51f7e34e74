/*
 * What a persona did during one assistant turn: the persona's id and name (either may be null),
 * its tool steps (also read as steps) and its citations (also read as events).
 */
package app.core;

import java.util.List;

public final class BotTrace {
    public final String personaId;
    public final String personaName;
    public final List toolSteps;
    public final List steps;
    public final List citations;
    public final List events;

    public BotTrace(String personaId, String personaName, List toolSteps, List citations) {
        this.personaId = personaId;
        this.personaName = personaName;
        this.toolSteps = toolSteps;
        this.steps = toolSteps;
        this.citations = citations;
        this.events = citations;
    }
}
