/*
 * Stands in for Compose UI's Android autofill manager: the platform AutofillManager (in holder)
 * and the compose view whose virtual children it reports.
 */
package app.core;

public final class AutofillTarget {
    public final Holder2 holder;
    public final ViewConfig config;

    public AutofillTarget(Holder2 holder, ViewConfig config) {
        this.holder = holder;
        this.config = config;
    }
}
