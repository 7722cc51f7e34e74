/*
 * Stand-in for ColorStateListInflaterCompat under its shrunk name: a inflates a colour state list
 * from its XML (the platform's inflater does the work).
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import org.xmlpull.v1.XmlPullParser;

public final class ib0 {
    private ib0() {
    }

    public static ColorStateList a(Resources resources, XmlPullParser parser, Resources.Theme theme) throws Exception {
        return ColorStateList.createFromXml(resources, parser, theme);
    }
}
