/*
 * Stand-in for the Compose runtime's composer, under the name some screens use; see Composer.
 */
package app.core;

public class UiComposer extends Composer {
    public UiComposer(CompositionCore composition, NodeApplier applier) {
        super(composition, applier);
    }
}
