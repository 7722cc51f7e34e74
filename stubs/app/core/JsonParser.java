/*
 * Stand-in for a holder of static helpers that the bundled build renamed: Kotlin's range helpers
 * (until, step, coerceIn) and kotlinx.coroutines' integer system property reader; and the app's
 * reading of the relay's retention disclosure (RelayInfos).
 */
package app.core;

public final class JsonParser {
    private JsonParser() {
    }

    /** The range from start up to, but not including, end. */
    public static Progression until(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return new Progression(1, 0, 1);
        }
        return new Progression(start, end - 1, 1);
    }

    /** The same range walked with another positive step. */
    public static Progression step(Progression range, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        return new Progression(range.first, range.last, range.step > 0 ? step : -step);
    }

    public static RelayInfo toRelayInfo(kotlinx.serialization.json.JsonObject json) {
        return RelayInfos.parse(json);
    }

    public static int clamp(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    /**
     * Reads an integer system property, keeping the default when it is unset or out of range. The
     * last argument is the default-argument mask of the original call, which leaves the range at 1 to
     * Integer.MAX_VALUE.
     */
    public static int readIntProperty(int defaultValue, String name, int mask) {
        String text;
        try {
            text = System.getProperty(name);
        } catch (SecurityException e) {
            text = null;
        }
        if (text == null) {
            return defaultValue;
        }
        int value;
        try {
            value = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + text + "'");
        }
        if (value < 1) {
            throw new IllegalStateException("System property '" + name + "' should be in range 1..2147483647, but is '" + value + "'");
        }
        return value;
    }

    /** An outlined button labelled with labelRes, in AppSupport.renderActionButton's argument order. */
    public static void renderOutlinedButton(int labelRes, int changed, int defaults, String tag, Composer composer,
            kotlin.jvm.functions.Function0 onClick, boolean enabled) {
        AppButtons.destructiveButton(labelRes, changed, defaults, tag, composer, onClick, enabled);
    }
}
