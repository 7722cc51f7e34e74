/*
 * Stands in for a renamed holder that gathers small library helpers: reading a string or long
 * field of a kotlinx.serialization JsonObject, Kotlin's closeFinally and lazy, kotlinx.coroutines'
 * debug hex address, an empty stack trace and the D50 white point of Compose's colour spaces.
 * Each hands on to the library that does the work.
 */
package app.core;

import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonFieldReader {
    // Button contents under the names the inline rename row reads them by; see WordLabels.
    public static final ContentBlock ADD_ICON = WordLabels.ADD;
    public static final ContentBlock CHECK_ICON = WordLabels.CHECK;
    public static final ContentBlock EDIT_ICON = WordLabels.EDIT;
    // The new persona dialog's title (AppHelpers.renderEffectHost).
    public static final ContentBlock dialogTitle = WordLabels.NEW_PERSONA;
    // The dictation's text buttons (ItemBlock): start listening, and listen again.
    public static final ContentBlock primaryLabel = WordLabels.VOICE_INPUT;
    public static final ContentBlock secondaryLabel = WordLabels.RETRY;

    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    /** The CIE XYZ of illuminant D50. */
    public static final float[] WHITE_POINT = {0.964212F, 1.0F, 0.825188F};
    public static final float[] DEFAULT_WHITE_POINT = WHITE_POINT;
    /** The label of the assistant's button that opens the shared items waiting. */
    public static final ContentBlock DEFAULT_SLOT = new ContentBlock(-1414557234,
            new ScreenKit.ResourceLabel(com.torderel.app.R.string.action_open), false);
    /** The label of the chat rename dialog's confirm button. */
    public static final ContentBlock DEFAULT_CONTENT = new ContentBlock(-1414557233,
            new ScreenKit.ResourceLabel(com.torderel.app.R.string.ai_action_save), false);

    private JsonFieldReader() {
    }

    private static JsonPrimitive primitive(String key, Map json) {
        return JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(json, key));
    }

    /** The sheet's scope around its content (SheetContentLambda kind 1): composes the content in it. */
    public static void provideScope(SheetScope scope, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        content.invoke(composer, 0);
    }

    /**
     * The string under key. Throws NoSuchElementException when the key is missing and
     * IllegalArgumentException when the value is not a JSON string.
     */
    public static String getString(String key, Map json) {
        JsonPrimitive primitive = primitive(key, json);
        if (!primitive.isString()) {
            throw new IllegalArgumentException("Field " + key + " is not a string");
        }
        return primitive.getContent();
    }

    public static String stringField(String key, Map json) {
        return getString(key, json);
    }

    public static String readString(String key, Map json) {
        return getString(key, json);
    }

    public static String requireString(String key, Map json) {
        return getString(key, json);
    }

    /** The long under key; throws when the key is missing or the value is not a long. */
    public static long getLong(String key, Map json) {
        return JsonElementKt.getLong(primitive(key, json));
    }

    public static long longField(String key, Map json) {
        return getLong(key, json);
    }

    public static long requireLong(String key, Map json) {
        return getLong(key, json);
    }

    public static Long readLong(String key, Map json) {
        return getLong(key, json);
    }

    /** Closes resource after a block that threw cause (or none), keeping cause's exception. */
    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        AutoCloseableKt.closeFinally(resource, cause);
    }

    public static void closeSuppressed(AutoCloseable resource, Throwable cause) {
        closeFinally(resource, cause);
    }

    public static void closeWithSuppressed(AutoCloseable resource, Throwable cause) {
        closeFinally(resource, cause);
    }

    /** A lazy value; mode is an enum constant named as one of LazyThreadSafetyMode's. */
    public static Lazy lazy(Enum<?> mode, Function0 initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer);
    }

    /** Kotlin's lazy(initializer) without locking (UnsafeLazyImpl), as LazyValue keeps it. */
    public static LazyValue lazyOf(Supplier2 initializer) {
        LazyValue lazy = new LazyValue();
        lazy.initializer = initializer;
        lazy.value = UiConstants.UNINITIALIZED;
        return lazy;
    }

    /** The same for lazy(LazyThreadSafetyMode.NONE, initializer), the one mode callers ask for. */
    public static LazyValue lazyOf(Enum<?> mode, Supplier2 initializer) {
        return lazyOf(initializer);
    }

    public static String identityHash(Object value) {
        return DebugStringsKt.getHexAddress(value);
    }

    public static String hexAddress(Object value) {
        return identityHash(value);
    }

    /**
     * Attaches the composition's stack (the group path that trace gives) to an effect's failure,
     * as a suppressed exception, once.
     */
    public static void report(Throwable exception, Function0 trace) {
        for (Throwable suppressed : exception.getSuppressed()) {
            if (suppressed instanceof CompositionTrace) {
                return;
            }
        }
        exception.addSuppressed(new CompositionTrace(trace.invoke()));
    }

    /** The composition's stack at a failure, as report attaches it. */
    public static final class CompositionTrace extends Exception {
        public CompositionTrace(Object frames) {
            super("Composition stack when thrown: " + frames, null, false, false);
        }
    }
}
