/*
 * Stand-in for Compose UI's SemanticsActions key of showing a text's translation, under the name a
 * node's configuration keeps it by.
 */
package app.core;

public final class SemanticsActionKeys {
    public static final String showTranslation = "ShowTextSubstitution";

    private SemanticsActionKeys() {
    }
}
