/*
 * A text that a screen formats as it composes (AppComponents.formatText): the time elapsed since a
 * desktop last synced, in milliseconds (DesktopsState.lastSyncInfo).
 */
package app.core;

public final class UiText {
    public final long elapsedMillis;

    private UiText(long elapsedMillis) {
        this.elapsedMillis = elapsedMillis;
    }

    public static UiText from(long elapsedMillis) {
        return new UiText(elapsedMillis);
    }
}
