/*
 * Semantics block of the dialog's container (ComposableLambda2 0): marks the node as a pane with
 * the given title.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class PaneTitleSetter implements Function1 {
    static final String PANE_TITLE = "PaneTitle";
    private final String title;
    private final int kind;

    public PaneTitleSetter(String title, int kind) {
        this.title = title;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object config) {
        ((PropertyOwner) config).set(PANE_TITLE, title);
        return UnitValue.INSTANCE;
    }
}
