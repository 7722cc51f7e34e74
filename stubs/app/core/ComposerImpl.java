/*
 * Stand-in for the Compose runtime's composer, under the name some screens use; see Composer.
 */
package app.core;

public class ComposerImpl extends GroupComposer {
    public ComposerImpl(CompositionCore composition, NodeApplier applier) {
        super(composition, applier);
    }

    /**
     * The runtime's observations (state to the scopes that read it) and the derived states among
     * them; this stand-in notes reads on the scopes (RecomposeScope.reads), so these stay empty.
     */
    public final MultiValueMap observations = new MultiValueMap();
    public final MultiValueMap derivedStates = new MultiValueMap();
}
