/*
 * Reads system properties through privileged actions, with a per-thread override map checked
 * between the first and the fallback lookup, and parses boolean values strictly.
 */
package app.core;

import java.security.AccessControlException;
import java.security.AccessController;
import java.util.Map;

public abstract class SystemProperties {
    /**
     * Per-thread map that is consulted only after the first lookup gives null; it stays null until
     * a thread sets it.
     */
    public static final ThreadLocal<Map<String, String>> overrides = new ThreadLocal<Map<String, String>>();

    /* System property first, then the thread's overrides, then the fallback lookup. */
    public static String getProperty(final String key) {
        // The second argument of PropertyAction selects the lookup: 0 runs first, and 1 runs only
        // after the overrides miss.
        String value = (String) AccessController.doPrivileged(new PropertyAction(key, 0));
        if (value != null) return value;

        final Map<String, String> threadOverrides = overrides.get();
        if (threadOverrides != null && (value = (String) threadOverrides.get(key)) != null) {
            return value;
        }
        value = (String) AccessController.doPrivileged(new PropertyAction(key, 1));
        return value;
    }

    public static boolean isTrueProperty(String name) {
        try {
            // A security refusal counts as false instead of propagating.
            return isTrueString(getProperty(name));
        } catch (AccessControlException e) {}
        return false;
    }

    /* With expectTrue the property must read "true", otherwise it must read "false" (any case). */
    public static boolean getBooleanProperty(String name, boolean expectTrue) {
        try {
            String str = getProperty(name);
            if (expectTrue) {
                return isTrueString(str);
            }
            // Only the word false in any letter case returns true here; values such as "no", "0",
            // "falsey" or null return false.
            if ((str != null) && (str.length() == 5) && ((str.charAt(0) == 'f') || (str.charAt(0) == 'F')) && ((str.charAt(1) == 'a') || (str.charAt(1) == 'A')) && ((str.charAt(2) == 'l') || (str.charAt(2) == 'L')) && ((str.charAt(3) == 's') || (str.charAt(3) == 'S'))) {
                return (str.charAt(4) == 'e') || (str.charAt(4) == 'E');
            }
        } catch (AccessControlException e) {}
        return false;
    }

    public static boolean isTrueString(String value) {
        // Matches exactly four letters t, r, u, e in any case: "TRUE" and "True" pass, while "
        // true" and "yes" don't.
        return (value != null) && (value.length() == 4) && ((value.charAt(0) == 't') || (value.charAt(0) == 'T')) && ((value.charAt(1) == 'r') || (value.charAt(1) == 'R')) && ((value.charAt(2) == 'u') || (value.charAt(2) == 'U')) && ((value.charAt(3) == 'e') || (value.charAt(3) == 'E'));
    }
}
