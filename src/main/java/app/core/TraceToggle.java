/*
 * Opens the trace sheet of an assistant turn (AiTraceItem): the turn's trace goes into the state
 * that the turn list shows the sheet for. Mode 0 is the trace summary row's click, mode 1 the
 * action row's sources button.
 */
package app.core;

public final class TraceToggle implements Supplier2 {
    public final BotTrace trace;
    public final MutableState shown;
    public final int mode;

    public TraceToggle(BotTrace trace, MutableState shown, int mode) {
        this.trace = trace;
        this.shown = shown;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        shown.setValue(trace);
        return UnitValue.INSTANCE;
    }
}
