/*
 * Stand-in for Compose UI's GraphicsLayerModifierKt under its shrunk name: graphicsLayer with a
 * layer block (a), and the graphicsLayer that alpha, clip and clipToBounds make (c: alpha unless
 * mask bit 4 marks it default, the shape unless bit 2048 does, always clipped).
 */
package androidx.compose.ui.graphics;

import app.core.GraphicsLayerElement;
import app.core.Modifier;
import app.core.Shape;
import app.core.Transform;
import app.core.z72;

public final class a {
    private a() {
    }

    public static Modifier a(z72 modifier, Transform block) {
        return modifier.then(new GraphicsLayerElement(block, 1f, null, false));
    }

    public static Modifier c(z72 modifier, float alpha, Shape shape, int mask) {
        return modifier.then(new GraphicsLayerElement(null, (mask & 4) != 0 ? 1f : alpha, (mask & 2048) != 0 ? null : shape, true));
    }
}
