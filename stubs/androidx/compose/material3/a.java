/*
 * Stand-in for Compose material's Switch under its shrunk name: a 52 by 32 dp track with a thumb,
 * at the end and filled while checked, at the start and outlined while not. A tap (or the click
 * semantics action) hands onCheckedChange the other state; the caller's state hands it back as
 * checked. Colours come from the content colour; given switch colours are not read.
 * Default bits: 4 modifier, 16 enabled (true).
 */
package androidx.compose.material3;

import android.graphics.RectF;
import androidx.compose.foundation.ClickableElement;
import app.core.Colors;
import app.core.Composer;
import app.core.EmptyModifier;
import app.core.Layouts;
import app.core.MaterialParts;
import app.core.Role;
import app.core.SemanticsConfiguration;
import app.core.SizeElement;
import app.core.mi0;
import app.core.z72;
import app.core.za0;

public final class a {
    private a() {
    }

    public static void a(boolean checked, Object onCheckedChange, z72 modifier, boolean enabled, Object colors,
            Composer composer, int changed, int defaults) {
        boolean on = enabled || (defaults & 16) != 0;
        z72 base = (defaults & 4) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        long content = ((za0) composer.consume(mi0.a)).a;
        long accent = Colors.copy(content, on ? 1f : 0.38f);
        z72 m = base.then(new SizeElement(52f, 32f, 52f, 32f, true))
                .then(new ClickableElement(null, null, true, on, null, Role.Switch, () -> {
                    MaterialParts.change(onCheckedChange, !checked);
                    return kotlin.Unit.INSTANCE;
                }))
                .then(MaterialParts.drawing(scope -> {
                    float w = scope.getWidth();
                    float h = scope.getHeight();
                    float r = h / 2f;
                    float dp = scope.getDensity();
                    RectF track = new RectF(dp, dp, w - dp, h - dp);
                    if (checked) {
                        scope.canvas.drawRoundRect(track, r, r, scope.paint(accent, 1f, 0f));
                        scope.canvas.drawCircle(w - r, r, 12f * dp, scope.paint(Colors.WHITE, on ? 1f : 0.6f, 0f));
                    } else {
                        scope.canvas.drawRoundRect(track, r, r, scope.paint(accent, 0.5f, 2f * dp));
                        scope.canvas.drawCircle(r, r, 8f * dp, scope.paint(accent, 0.5f, 0f));
                    }
                }, config -> config.set(SemanticsConfiguration.TOGGLEABLE, checked), checked, on, accent));
        Layouts.layout(composer, m, Layouts.EMPTY);
    }
}
