/*
 * Disposable effect of the screen host on the log buffer: when the buffer leaves the screen it is
 * cleared.
 */
package app.core;

public final class LogCallback implements Transform {
    public final MutableState logsState;
    public final int variant;

    public LogCallback(MutableState logsState, int variant) {
        this.logsState = logsState;
        this.variant = variant;
    }

    @Override
    public final Object transform(Object scope) {
        LogBuffer logs = (LogBuffer) logsState.getValue();
        return (Disposable) () -> {
            if (logs != null) {
                logs.clear();
            }
        };
    }
}
