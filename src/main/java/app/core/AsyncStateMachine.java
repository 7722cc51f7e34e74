/*
 * Holds the paused state of AssistantService.runToolLoop between suspension points. Each resume
 * stores the incoming value in result, sets the sign bit of label, and calls runToolLoop again
 * with this object, so the loop picks up from its saved fields rather than its ordinary arguments.
 */
package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Suspended state of {@link AssistantService#runToolLoop}; the fields hold the values kept across suspension points.
 */
public final class AsyncStateMachine extends Continuation3 {
    /**
     * The fields below are filled by runToolLoop before it suspends and read back when it
     * continues; nothing in this class reads them.
     */
    public StepState state;
    public List firstList;
    public LinkedHashMap map;
    public Transform firstTransform;
    public Transform secondTransform;
    public List secondList;
    public BotPersona persona;
    public Iterator iterator;
    public StringBuilder builder;
    public List thirdList;
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public Object item;
    public int index;
    /**
     * Whatever value the resume delivered: a normal result, or whatever the loop treats as a
     * failure.
     */
    public Object result;
    /**
     * Which suspension point to continue from; its sign bit is set on every resume.
     */
    public int label;
    public final AssistantService owner;

    public AsyncStateMachine(AssistantService assistantService, Continuation3 continuation) {
        super(continuation);
        this.owner = assistantService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks that the loop is being resumed
        this.label |= Integer.MIN_VALUE;
        // Every ordinary argument is null and this object goes last, so runToolLoop takes its
        // working values from the fields above.
        return AssistantToolLoopKt.runToolLoop(this.owner, null, null, null, null, null, null, null, null, null, this);
    }
}
