/*
 * Saved frame for a suspendable WorkflowStage.execute call. The fields hold the locals that must
 * survive a suspension, and resume re-enters execute with null arguments so that execute reads
 * them back from here.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import java.util.Iterator;
import java.util.List;

public final class ShellStateContinuation extends Continuation3 {
    public StageInput input;
    public String text;
    public StageConfig config;
    public Function2 callback;
    public Function2 secondCallback;
    public List list;
    public Iterator iterator;
    public StageItem item;
    public StageResult stageResult;
    public int index;
    public int count;
    public Object result;
    /**
     * Resume point inside execute; resume sets its sign bit.
     */
    public int label;
    public final WorkflowStage stage;

    public ShellStateContinuation(WorkflowStage workflowStage, Continuation3 continuation3) {
        super(continuation3);
        this.stage = workflowStage;
    }

    // Stores the result, flags the resumed call and re-enters the stage.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.stage.execute(null, null, null, null, null, this);
    }
}
