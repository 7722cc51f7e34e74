/*
 * Static helpers gathered under one name: the collaboration hub's screens, paragraph lookups for
 * multi-paragraph text, key-event and origin checks, and view lookups.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import kotlin.jvm.functions.Function2;

import java.net.URI;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class CollabUtilsKt {
    private CollabUtilsKt() {
    }

    /** A key press that produces a printable character. */
    public static boolean isTypedEvent(KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.getUnicodeChar());
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static int getPortOrDefault(URI uri) {
        int port = uri.getPort();
        if (port != -1) {
            return port;
        }
        return "http".equalsIgnoreCase(uri.getScheme()) ? 80 : 443;
    }

    /** The endpoint part of a stored key: the effective port. */
    public static String endpointSuffix(URI uri) {
        return String.valueOf(getPortOrDefault(uri));
    }

    /** Same scheme, host and effective port. */
    public static boolean isSameOrigin(URI base, URI other) {
        String scheme = base.getScheme();
        String host = base.getHost();
        return scheme != null && host != null && scheme.equalsIgnoreCase(other.getScheme())
                && other.getHost() != null && host.toLowerCase(Locale.ROOT).equals(other.getHost().toLowerCase(Locale.ROOT))
                && getPortOrDefault(base) == getPortOrDefault(other);
    }

    /** Four 16-bit values in one long, the first in the highest bits. */
    public static long packFourInts(int a, int b, int c, int d) {
        return ((long) (a & 0xFFFF) << 48) | ((long) (b & 0xFFFF) << 32) | ((long) (c & 0xFFFF) << 16) | (d & 0xFFFF);
    }

    /** The nearest ViewGroup at or above view. */
    public static ViewGroup findParentViewGroup(View view) {
        Object current = view;
        while (!(current instanceof ViewGroup)) {
            ViewParent parent = ((View) current).getParent();
            if (!(parent instanceof View)) {
                throw new IllegalArgumentException("Couldn't find a valid parent for " + view + ". Are you overriding LocalView and providing a View that is not attached to the view hierarchy?");
            }
            current = parent;
        }
        return (ViewGroup) current;
    }

    /** The modifier with its content clipped to the node's bounds. */
    public static z72 withClipping(z72 modifier) {
        return modifier.then(new ClipToBounds());
    }

    /** The modifier padded by the keyboard's insets (imePadding). */
    public static Modifier withInsets(z72 modifier) {
        return WindowInsetsModifiers.insetsPadding(modifier);
    }

    /** The modifier padded by the navigation bar's insets (navigationBarsPadding). */
    public static Modifier withBarInsets(z72 modifier) {
        return WindowInsetsModifiers.navigationBarsPadding(modifier);
    }

    /**
     * Compose UI's positionChange: how far the pointer moved in this change, as a packed offset;
     * zero once the change is consumed unless ignoreConsumed.
     */
    public static long positionChange(PointerInputChange change, boolean ignoreConsumed) {
        if (!ignoreConsumed && change.isConsumed()) {
            return 0L;
        }
        float dx = Float.intBitsToFloat((int) (change.position >> 32)) - Float.intBitsToFloat((int) (change.previousPosition >> 32));
        float dy = Float.intBitsToFloat((int) change.position) - Float.intBitsToFloat((int) change.previousPosition);
        return ((long) Float.floatToRawIntBits(dx) << 32) | (Float.floatToRawIntBits(dy) & 0xffffffffL);
    }

    /** Compose UI's changedToUpIgnoreConsumed: the pointer was pressed before this change and is not now. */
    public static boolean isOrientationFlipped(PointerInputChange change) {
        return !change.pressed && change.previousPressed;
    }

    /** The index of the paragraph (a ParagraphInfo of the list) that holds a line of the whole text. */
    public static int binarySearchSpanIndex(int lineIndex, ArrayList paragraphs) {
        int low = 0;
        int high = paragraphs.size() - 1;
        while (low < high) {
            int mid = (low + high) >>> 1;
            ParagraphInfo info = (ParagraphInfo) paragraphs.get(mid);
            if (lineIndex >= info.endLineIndex) {
                low = mid + 1;
            } else if (lineIndex < info.startLineIndex) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return Math.max(0, low);
    }

    /** The index of the paragraph that holds a character offset of the whole text. */
    public static int findParagraphIndex(int offset, ArrayList paragraphs) {
        int low = 0;
        int high = paragraphs.size() - 1;
        while (low < high) {
            int mid = (low + high) >>> 1;
            ParagraphInfo info = (ParagraphInfo) paragraphs.get(mid);
            if (offset >= info.endIndex) {
                low = mid + 1;
            } else if (offset < info.startIndex) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return Math.max(0, low);
    }

    /** The index of the paragraph at a height; above the first is the first, below the last the last. */
    public static int findLineIndexAtY(ArrayList paragraphs, float y) {
        int last = paragraphs.size() - 1;
        if (y <= ((ParagraphInfo) paragraphs.get(0)).top) {
            return 0;
        }
        if (y >= ((ParagraphInfo) paragraphs.get(last)).bottom) {
            return last;
        }
        int low = 0;
        int high = last;
        while (low < high) {
            int mid = (low + high) >>> 1;
            ParagraphInfo info = (ParagraphInfo) paragraphs.get(mid);
            if (y >= info.bottom) {
                low = mid + 1;
            } else if (y < info.top) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return low;
    }

    /** Hands each paragraph that holds a character of a packed range, in order, to action. */
    public static void forEachLineInRange(ArrayList paragraphs, long range, Transform action) {
        int min = TextRange.getMin(range);
        int max = TextRange.getMax(range);
        for (int i = findParagraphIndex(min, paragraphs); i < paragraphs.size(); i++) {
            ParagraphInfo info = (ParagraphInfo) paragraphs.get(i);
            if (info.startIndex >= max && info.startIndex != info.endIndex) {
                break;
            }
            if (info.startIndex != info.endIndex) {
                action.transform(info);
            }
        }
    }

    /**
     * clearAndSetSemantics(modifier) with an empty block: a screen's own semantics node that sets
     * nothing (the stand-in's semantics tree does not drop what the children set).
     */
    public static Modifier withSemanticsCleared(z72 modifier) {
        return z93.a(modifier, false, (kotlin.jvm.functions.Function1<Object, Object>) config -> kotlin.Unit.INSTANCE);
    }

    /**
     * The teams hub (RouteScreens.CollabHubScreen) under the name and argument types its restart
     * (EventLauncherLambda) calls it with.
     */
    public static void CollabHubScreen(SyncManager app, boolean connected, boolean wide, Supplier2 render, Supplier2 onDeviceAdd,
            Supplier2 onRefresh, Supplier2 onSettings, Function2 onSelect, CompletionHandler onChannel,
            CompletionHandler onChannelOpen, Supplier2 onBack, Composer composer, int changed) {
        RouteScreens.CollabHubScreen(app, connected, wide, supplier(render), supplier(onDeviceAdd), supplier(onRefresh), supplier(onSettings),
                onSelect == null ? null : (sb1) onSelect::invoke, onChannel == null ? null : (ob1) onChannel::transform,
                onChannelOpen == null ? null : (ob1) onChannelOpen::transform, supplier(onBack), composer, changed);
    }

    private static db1 supplier(Supplier2 action) {
        return action == null ? null : (db1) action::invoke;
    }

    /**
     * The collaboration panel that ComposableText's second mode restarts (users, peers, title, two
     * handlers, content, close). Nothing in the first commit calls it or holds more of its body, so
     * it composes the content it is handed, in a column scope.
     */
    public static void renderCollab(java.util.List users, java.util.List peers, String title,
            kotlin.jvm.functions.Function2 onFirst, kotlin.jvm.functions.Function2 onSecond, ContentFunction content,
            Supplier2 onClose, Composer composer, int changed) {
        LayoutScopes.invoke(content, composer);
    }

    /**
     * The collaboration hub's search bar: a search button that opens the search (while the shell
     * offers one), then the trailing content.
     */
    public static void CollabSearchBar(Supplier2 onSearch, kotlin.jvm.functions.Function2 trailing, Composer composer, int changed) {
        ScreenKit.row(composer, ScreenKit.fillWidth(), 8.0f, () -> {
            if (onSearch != null) {
                ScreenKit.button(composer, ScreenKit.OUTLINED, ScreenKit.string(composer, com.torderel.app.R.string.route_search), true,
                        "collab.search", onSearch);
            }
            trailing.invoke(composer, 0);
        });
    }
}
