/*
 * Helpers under one name: the Compose runtime's composableLambda (see ComposableBlock.remember)
 * and the end of Updater.set for the key hash, string joining, required and optional fields of a
 * JSON object, and okio's range check; castProxy is the WebView support library's cast of a
 * provider object to a boundary interface (BoundaryReflection.castTo).
 */
package app.core;

public final class CommonUtils {
    /** The refresh icon as an icon button's content (the inbox panel's reload). */
    public static final ComposableContent refreshIcon = new ComposableContent(1424117205, (kotlin.jvm.functions.Function2) (c, changed) -> {
        IconViews.icon((ImageVector) AppIcons.REFRESH.getValue(), null, null, Colors.UNSPECIFIED, (Composer) c, 0, 12);
        return kotlin.Unit.INSTANCE;
    }, false);

    private CommonUtils() {
    }

    public static ContentBlock composableLambda(int key, Object block, Composer composer) {
        return ComposableBlock.remember(key, block, composer);
    }
    public static void setCompositeKeyHash(Object key, Composer composer, Object value, Object setter) {
        ComposerUtil.updateCompositeKey(key, composer, value, setter);
    }

    public static String concat(Object a, Object b, Object c) {
        return new StringBuilder().append(a).append(b).append(c).toString();
    }

    private static kotlinx.serialization.json.JsonPrimitive required(String name, kotlinx.serialization.json.JsonObject json) {
        kotlinx.serialization.json.JsonElement element = json.get(name);
        if (element == null) {
            throw new java.util.NoSuchElementException("Key " + name + " is missing in the map.");
        }
        return kotlinx.serialization.json.JsonElementKt.getJsonPrimitive(element);
    }

    // The content of a field the object must have.
    public static String getString(String name, kotlinx.serialization.json.JsonObject json) {
        return required(name, json).getContent();
    }

    public static long getLong(String name, kotlinx.serialization.json.JsonObject json) {
        return kotlinx.serialization.json.JsonElementKt.getLong(required(name, json));
    }

    // The long value of a field, or null when it is absent or not a number.
    public static Long getLongOrNull(String name, kotlinx.serialization.json.JsonObject json) {
        kotlinx.serialization.json.JsonElement element = json.get(name);
        if (!(element instanceof kotlinx.serialization.json.JsonPrimitive)) {
            return null;
        }
        return kotlinx.serialization.json.JsonElementKt.getLongOrNull((kotlinx.serialization.json.JsonPrimitive) element);
    }

    public static void checkOffsetAndCount(long size, long offset, long count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }

    public static Object castProxy(Class<?> boundaryInterface, java.lang.reflect.InvocationHandler handler) {
        return BoundaryReflection.castTo(boundaryInterface, handler);
    }
}
