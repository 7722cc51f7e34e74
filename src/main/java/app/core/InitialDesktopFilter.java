/*
 * The initial value of a saved state (kind 12: the desktop screen's task filter, all tasks).
 */
package app.core;

public final class InitialDesktopFilter implements db1 {
    private final int kind;

    public InitialDesktopFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        return d12.j0(DesktopFilter.ALL);
    }
}
