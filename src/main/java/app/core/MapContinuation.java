/*
 * Keeps the state of AssistantService.executeToolCall across suspension, holding a LinkedHashMap
 * in L$2 and a String in L$3; resuming stores the result, flags the label's top bit and calls
 * executeToolCall again.
 */
package app.core;

import java.util.LinkedHashMap;

public final class MapContinuation extends Continuation3 {
    public LinkedHashMap L$2;
    public String L$3;
    public Object result;
    public final AssistantService this$0;
    public int label;

    public MapContinuation(AssistantService assistantService, Continuation3 continuation) {
        super(continuation);
        this.this$0 = assistantService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeToolCall(null, null, null, this);
    }
}
