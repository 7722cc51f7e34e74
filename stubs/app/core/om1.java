/*
 * Stand-in for Compose UI's ImageVectorCache.Key under its shrunk name: a theme and a resource id.
 */
package app.core;

import android.content.res.Resources;
import java.util.Objects;

public final class om1 {
    public final Resources.Theme a;
    public final int b;

    public om1(Resources.Theme theme, int id) {
        this.a = theme;
        this.b = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof om1 && Objects.equals(((om1) other).a, a) && ((om1) other).b == b;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a) * 31 + b;
    }
}
