/*
 * Stands in for a renamed piece of Kotlin's standard library: the equality and comparison checks
 * of kotlin.jvm.internal.Intrinsics, the list and set factories of kotlin.collections and the
 * Channel factory of kotlinx.coroutines, handed on to the real ones.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class Equality {
    /** The room run dialog's labels (RoomContent): its request field, close and start buttons. */
    public static final ContentBlock nameFieldLabel = new ContentBlock(-1414557100,
            new ScreenKit.ResourceLabel(com.torderel.app.R.string.room_request), false);
    public static final ContentBlock closeLabel = new ContentBlock(-1414557099,
            new ScreenKit.ResourceLabel(com.torderel.app.R.string.action_close), false);
    public static final ContentBlock confirmLabel = new ContentBlock(-1414557098,
            new ScreenKit.ResourceLabel(com.torderel.app.R.string.room_start), false);
    /** The personas' list's row while its chat has no items (MultiStepWorker 1). */
    public static final ContentBlock EMPTY_CHAT_ITEM = new ContentBlock(-1414557097,
            new ScreenKit.ResourceLabel(com.torderel.app.R.string.conversation_no_messages), false);

    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean same(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean matches(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalsBoxedInt(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isEqualSet(Set first, Set second) {
        return areEqual(first, second);
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static int compare(long first, long second) {
        return Intrinsics.compare(first, second);
    }

    public static int compareInts(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static int compareLongs(long first, long second) {
        return Intrinsics.compare(first, second);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> listOfOne(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> singleton(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> listOfNotNull(T... elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    @SafeVarargs
    public static <T> ArrayList<T> mutableListOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static <T> List<T> asList(T[] elements) {
        return ArraysKt.asList(elements);
    }

    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }

    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static ListAccumulator newChangeSet() {
        return new ListAccumulator();
    }

    public static ListAccumulator newList() {
        return new ListAccumulator();
    }

    public static ListAccumulator newListBuilder() {
        return new ListAccumulator();
    }

    public static List build(ChangeSet builder) {
        return builder.build();
    }

    public static List buildList(ChangeSet builder) {
        return builder.build();
    }

    // buildList's result is the builder itself, so callers that keep its type get it back.
    public static ChangeSet freeze(ChangeSet builder) {
        return builder;
    }

    public static List snapshot(ChangeSet builder) {
        return builder.build();
    }
    // CompositionLocalProvider under the names some screens call it by.
    public static void provide(ProvidedLocal[] values, Object content, Composer composer, int changed) {
        CompositionLocals.provide(values, content, composer, changed);
    }

    public static void provide(ProvidedLocal value, Object content, Composer composer, int changed) {
        CompositionLocals.provide(value, content, composer, changed);
    }

    public static void provideLocal(ProvidedLocal value, Object content, Composer composer, int changed) {
        CompositionLocals.provide(value, content, composer, changed);
    }

    public static void provideLocals(ProvidedLocal[] values, Object content, Composer composer, int changed) {
        CompositionLocals.provide(values, content, composer, changed);
    }

    /** kotlinx.coroutines' Channel(capacity) with its defaults mask; the last argument is unused. */
    public static Channel channel(int capacity, int defaults, Object unused) {
        return ChannelKt.Channel((defaults & 1) != 0 ? Channel.RENDEZVOUS : capacity, BufferOverflow.SUSPEND, null);
    }

    public static Channel createChannel(int capacity, int defaults, Object unused) {
        return channel(capacity, defaults, unused);
    }

    /** The default pointer icon: the arrow. */
    public static final PointerIcon DEFAULT_ICON = new SystemPointerIcon(1000);

    // The fixed contents of chat room controls (ChatUtils): the remove icon of a waiting room
    // item, the stop-bots icon and the label of the chip that shows every bot.
    public static final ComposableContent roomActionContent = iconContent(-1386520612, AppIcons.CLOSE);
    public static final ComposableContent stopBotsContent = iconContent(-1386520613, AppIcons.STOP);
    public static final ComposableContent botChipContent = new ComposableContent(-1386520614, (kotlin.jvm.functions.Function2) (c, changed) -> {
        Composer composer = (Composer) c;
        Texts.text(Strings.stringResource(com.torderel.app.R.string.room_bots, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 131070);
        return kotlin.Unit.INSTANCE;
    }, false);

    private static ComposableContent iconContent(int key, kotlin.Lazy icon) {
        return new ComposableContent(key, (kotlin.jvm.functions.Function2) (c, changed) -> {
            IconViews.icon((ImageVector) icon.getValue(), null, null, Colors.UNSPECIFIED, (Composer) c, 0, 12);
            return kotlin.Unit.INSTANCE;
        }, false);
    }

    /** AndroidX's bundleOf(pairs): a Bundle holding each value under its key, by the value's type. */
    public static Bundle bundleOf(Pair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
            }
        }
        return bundle;
    }

    /** AndroidX's NewInstanceFactory: a view model made through its no-argument constructor. */
    public static <T> T instantiate(Class<T> modelClass) {
        try {
            return modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    /** Compose UI's IntRect(offset, size): both packed, x or width high and y or height low. */
    public static np1 boundsOf(long offset, long size) {
        int left = IntPacking.high(offset);
        int top = IntPacking.low(offset);
        return new np1(left, top, left + IntPacking.high(size), top + IntPacking.low(size));
    }

    /** A selectable area (ComposeContentFunction 6's restart): the content in one box with the modifier. */
    public static void selectionArea(z72 modifier, TextSelectionState selection, Object content, Composer composer, int changed) {
        Layouts.layout(composer, modifier, BoxPolicies.box(Alignment.TOP_START, false), content);
    }

    // Compose foundation's startInputSession of a focused core text field (VisibilityChangeHandler):
    // the text input service it starts on holds no members here and the first commit shows no body.
    public static void startSession(InputSessionService service, ViewModelState state, FieldValue value, InputOptions options,
            IndexMapper mapper) {
        throw new UnsupportedOperationException("the core text field's input service is not in the first commit");
    }

    // Compose foundation's endInputSession: the field's session stops and is dropped.
    public static void endSession(ViewModelState state) {
        if (state.scope != null) {
            state.scope.active = false;
            state.scope = null;
        }
    }

    // A hit's distance and flags packed in a long (Compose's DistanceAndFlags): the distance's float
    // bits high, bit 0 in a layer, bit 1 only in the expanded touch bounds.
    public static long packHitDistance(float distance, boolean isInLayer, boolean isInExpandedTouchBounds) {
        return ((long) Float.floatToRawIntBits(distance) << 32) | (isInLayer ? 1L : 0L) | (isInExpandedTouchBounds ? 2L : 0L);
    }

    public static float distance(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static boolean isInLayer(long packed) {
        return (packed & 1L) != 0;
    }

    public static boolean isInExpandedTouchBounds(long packed) {
        return (packed & 2L) != 0;
    }
}
