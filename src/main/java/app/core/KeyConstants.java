/*
 * The keys of the app's stamped preferences. A stamped value keeps, under its own key, the set of
 * day stamps (dateStamp) it was seen on; SwitchFunction2's kind 6 prunes those sets to today's
 * stamp and keeps their number under countKey. KEY holds the last value stamped and DEFAULT_KEY a
 * time.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

public final class KeyConstants {
    public static final KeyConstants INSTANCE = new KeyConstants();
    public static final TextValue KEY = new TextValue("stamped_last");
    public static final TextValue DEFAULT_KEY = new TextValue("stamped_time");
    public static final TextValue countKey = new TextValue("stamped_count");

    private KeyConstants() {
    }

    /** The UTC day of millis, as yyyy-MM-dd. */
    public static String dateStamp(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** Adds today's stamp to the stamps of value. */
    public static void apply(Builder builder, String value) {
        TextValue key = new TextValue(value);
        Object current = builder.asMap().get(key);
        Set<Object> stamps = current instanceof Set ? new HashSet<>((Set<?>) current) : new HashSet<>();
        stamps.add(dateStamp(System.currentTimeMillis()));
        builder.set(key, stamps);
    }
}
