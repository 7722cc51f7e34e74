/*
 * Stand-in for the Compose runtime's composer, under the name some screens use; see Composer.
 */
package app.core;

public class GroupComposer extends UiComposer {
    public GroupComposer(CompositionCore composition, NodeApplier applier) {
        super(composition, applier);
    }
}
