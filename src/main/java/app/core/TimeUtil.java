/*
 * A span of milliseconds as the text a screen formats while it composes
 * (AppComponents.formatElapsed).
 */
package app.core;

public final class TimeUtil {
    private TimeUtil() {
    }

    public static UiText toDuration(long millis) {
        return UiText.from(millis);
    }
}
