/*
 * Completion callback that ignores the Throwable it receives and calls handler only while the
 * sheet is not visible, then returns UnitValue.INSTANCE.
 */
package app.core;

public final class ThrowableCallback extends ArityLambda implements Transform, kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ModalSheetState job;
    public final Supplier2 handler;

    public ThrowableCallback(ModalSheetState sheet, Supplier2 handler, int kind) {
        super(1);
        this.kind = kind;
        job = sheet;
        this.handler = handler;
    }

    // As a Job's completion handler (invokeOnCompletion) calls it.
    @Override
    public final Object invoke(Object param) {
        return transform(param);
    }

    @Override
    public final Object transform(Object param) {
        Throwable job = (Throwable) param;
        ModalSheetState state = this.job;
        // Both kinds behave the same way; kind only selects which branch runs.
        switch (kind) {
            case 0:
                if (!state.isVisible()) {
                    handler.invoke();
                }
                break;
            default:
                if (!state.isVisible()) handler.invoke();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
