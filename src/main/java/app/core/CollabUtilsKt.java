/*
 * Static helpers gathered under one name: the collaboration hub's screens, paragraph lookups for
 * multi-paragraph text, key-event and origin checks, and view lookups.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.net.URI;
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
}
