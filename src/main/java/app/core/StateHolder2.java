/*
 * The app's local key-value store, and a small tuple that some callers pass around under the same
 * name. As a store (built from a Context) it keeps strings in the private shared preferences file
 * "torderel.local": reads see every write at once, and flush commits the writes to disk; a null
 * value removes the key. As a tuple it holds up to four values in order (primary to quaternary)
 * and, where the caller gives one, a kind.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;

public final class StateHolder2 implements LogStore {
    // Guards work that spans several stores.
    public static final Object lock = new Object();

    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    // The tuple's values under the names some callers read them by: a glyph repository's typeface
    // and characters (primary and secondary), a session's token source and enabled flag
    // (secondary and tertiary).
    public final Object typeface;
    public final Object chars;
    public final Object token;
    public final Object enabled;
    private final Icon3 preferences;
    private SharedPreferences.Editor edits;

    public StateHolder2(Context context) {
        this(null, context, null, null, 25);
    }

    // A pair whose last two slots start as empty maps that the holder's users fill in (a team
    // log's pending audits and task decisions).
    public StateHolder2(Object primary, Object secondary) {
        this(primary, secondary, new LinkedHashMap(), new LinkedHashMap(), 0);
    }

    public StateHolder2(Object primary, Object secondary, Object tertiary, Object quaternary) {
        this(primary, secondary, tertiary, quaternary, 0);
    }

    public StateHolder2(Object primary, Object secondary, Object tertiary, Object quaternary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.typeface = primary;
        this.chars = secondary;
        this.token = secondary;
        this.enabled = tertiary;
        // Only the store form has a Context; its preferences are opened on first use.
        this.preferences = secondary instanceof Context ? new Icon3(new ProvidedValue(25, this)) : null;
    }

    private SharedPreferences prefs() {
        return (SharedPreferences) this.preferences.getValue();
    }

    @Override
    public final synchronized String getString(String key) {
        return prefs().getString(key, null);
    }

    @Override
    public final synchronized void putString(String key, String value) {
        if (this.edits == null) {
            this.edits = prefs().edit();
        }
        if (value == null) {
            this.edits.remove(key);
        } else {
            this.edits.putString(key, value);
        }
        // apply makes the value visible to reads at once; flush makes it durable.
        this.edits.apply();
    }

    @Override
    public final synchronized void flush() {
        if (this.edits != null) {
            this.edits.commit();
            this.edits = null;
        }
    }

    // The first value, as a provider of it.
    public final Object get() {
        return this.primary;
    }

    // An approval row is a question when its kind (primary) says so.
    public final boolean isQuestion() {
        return "question".equals(this.primary);
    }

    // The same reads and writes under the names other callers use.
    public final String readSecureValue(String key) {
        return getString(key);
    }

    public final String showDialog(String key) {
        return getString(key);
    }

    public final String get(String key) {
        return getString(key);
    }

    public final void storeSecureValue(String key, String value) {
        putString(key, value);
    }

    public final void put(String key, String value) {
        putString(key, value);
    }
}
