/*
 * Stand-in for Compose UI's EncodeHelper under its shrunk name: writes a span style's values into
 * a Parcel (a) for the clipboard: c a byte, d a float, e a TextUnit (its type byte, then its value
 * unless unspecified).
 */
package app.core;

import android.os.Parcel;

public final class qq0 {
    public Parcel a;

    public void c(byte value) {
        a.writeByte(value);
    }

    public void d(float value) {
        a.writeFloat(value);
    }

    public void e(long textUnit) {
        byte type = TextUnits.isUnspecified(textUnit) ? 0 : TextUnits.isEm(textUnit) ? (byte) 2 : (byte) 1;
        c(type);
        if (type != 0) {
            d(TextUnits.value(textUnit));
        }
    }
}
