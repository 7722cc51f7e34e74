/*
 * Task that runs the snapshot's execute() and then throws ExitSignal. The catch passes that
 * signal, or any failure from execute(), unchanged through sneakyThrow, so run() never returns
 * normally. Callers therefore always see a throwable.
 */
package app.core;

public final class SneakyThrowingTask extends DelayProvider {
    public final MutableSnapshot action;

    public SneakyThrowingTask(MutableSnapshot mutableSnapshot) {
        super(12);
        action = mutableSnapshot;
    }

    @Override
    public final void run() {
        try {
            action.execute();
            throw new ExitSignal();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
