/*
 * Stand-in for Compose UI's stringResource under another holder name the settings screen uses;
 * hands on to StringResources.
 */
package app.core;

public final class StringLookup {
    private StringLookup() {
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources.stringResource(id, composer);
    }
}
