/*
 * Stand-in for Compose UI's AndroidVectorParser under its shrunk name: the XML parser of a vector
 * drawable (a), the configuration changes its attributes depend on (b, added to by c), and the
 * path-data parser it reuses (c). b reads a float attribute, a a colour attribute, each only when
 * the element carries it in the android namespace.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import org.xmlpull.v1.XmlPullParser;

public final class vk {
    public final XmlPullParser a;
    public int b;
    public final sc c = new sc();

    public vk(XmlPullParser parser) {
        this.a = parser;
    }

    public void c(int configFlags) {
        b |= configFlags;
    }

    public float b(TypedArray array, String name, int index, float defaultValue) {
        float value = z22.N(a, name) ? array.getFloat(index, defaultValue) : defaultValue;
        c(array.getChangingConfigurations());
        return value;
    }

    /** A colour attribute: its colour, or a colour state list's default colour (gradients are not read). */
    public ComplexColor a(TypedArray array, Resources.Theme theme, String name, int index) {
        int color = 0;
        if (z22.N(a, name)) {
            TypedValue value = new TypedValue();
            array.getValue(index, value);
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                color = value.data;
            } else {
                ColorStateList list = array.getColorStateList(index);
                if (list != null) {
                    color = list.getDefaultColor();
                }
            }
        }
        c(array.getChangingConfigurations());
        return new ComplexColor(color, null);
    }

    /** A colour (a) or a shader (b). */
    public static final class ComplexColor {
        public final int a;
        public final Object b;

        ComplexColor(int color, Object shader) {
            this.a = color;
            this.b = shader;
        }
    }
}
