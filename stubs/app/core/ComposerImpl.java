/*
 * Stand-in for the Compose runtime's composer, under the name some screens use; see Composer.
 */
package app.core;

public class ComposerImpl extends GroupComposer {
    public ComposerImpl(CompositionCore composition, NodeApplier applier) {
        super(composition, applier);
    }
}
