/*
 * Stands in for a holder of small AndroidX helpers under an obfuscated name: a null check
 * (Preconditions.checkNotNull), whether an XML element carries an android: attribute
 * (TypedArrayUtils.hasAttribute), and the legacy view class name of an accessibility role.
 * u is Kotlin's coerceIn of an int, p0 Bouncy Castle's 384-bit squaring (Nat384.square). Other
 * members belong to other parts.
 */
package app.core;

import org.bouncycastle.math.raw.Nat384;
import org.xmlpull.v1.XmlPullParser;

public final class z22 {
    // Runs the pausable work of SuspendTask2 routine 8, which is not in the first commit.
    public static void l0(yy1 accumulator, oy1 pausable, l6 block) {
        throw new UnsupportedOperationException("routine 8's pausable work is not in the first commit");
    }

    public static Object p(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static boolean N(XmlPullParser parser, String name) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }

    // Roles by their index: button, checkbox, switch, radio button, tab, image, dropdown list.
    public static String u0(int role) {
        switch (role) {
            case 0:
                return "android.widget.Button";
            case 1:
                return "android.widget.CheckBox";
            case 3:
                return "android.widget.RadioButton";
            case 5:
                return "android.widget.ImageView";
            case 6:
                return "android.widget.Spinner";
            default:
                return null;
        }
    }

    public static int u(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static void p0(int[] x, int[] zz) {
        Nat384.square(x, zz);
    }
}
