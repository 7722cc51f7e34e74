/*
 * What the material stand-ins in other packages share: handing a control's new value to its
 * callback (a Function1 or a Transform), and the drawing element that draws the controls.
 */
package app.core;

import java.util.function.Consumer;
import kotlin.jvm.functions.Function1;

public final class MaterialParts {
    private MaterialParts() {
    }

    public static void change(Object callback, Object value) {
        if (callback instanceof Function1) {
            ((Function1) callback).invoke(value);
        } else if (callback instanceof Transform) {
            ((Transform) callback).transform(value);
        }
    }

    /** Draws block behind the node's content and adds semantics; key holds what block draws from. */
    public static ModifierNodeElement drawing(Consumer<DrawScope> block, Consumer<SemanticsConfiguration> semantics, Object... key) {
        return new MaterialDrawing(block, key).withSemantics(semantics);
    }
}
