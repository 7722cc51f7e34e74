/*
 * Preference keys of the collaboration channel keys kept on the device: the count of stored keys,
 * the current one, and the per-channel sets that hold them.
 */
package app.core;

public final class CollabKeys {
    public final static PrefKey COUNT_KEY = new PrefKey("collab_key_count");
    public final static PrefKey CURRENT_KEY = new PrefKey("collab_key_current");

    /** The set-valued key whose set holds channelKey, or null. */
    public static PrefKey findKey(MutablePrefs prefs, String channelKey) {
        for (Object entry : prefs.asMap().entrySet()) {
            java.util.Map.Entry e = (java.util.Map.Entry) entry;
            if (e.getValue() instanceof java.util.Set && ((java.util.Set) e.getValue()).contains(channelKey)) {
                return (PrefKey) e.getKey();
            }
        }
        return null;
    }

    public static void removeKey(MutablePrefs prefs, String channelKey) {
        PrefKey key = findKey(prefs, channelKey);
        if (key != null) {
            java.util.HashSet set = new java.util.HashSet((java.util.Set) prefs.get(key));
            set.remove(channelKey);
            prefs.set(key, set);
        }
    }
}
