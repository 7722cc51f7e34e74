/*
 * Stand-in for Compose material's OutlinedTextFieldDefaults.ContainerBox (drawCard): a box as
 * large as the field with its outline in the shape, in the content colour (dimmed while disabled,
 * red for an error).
 */
package app.core;

public final class OutlinedContainer {
    public void drawCard(boolean enabled, boolean isError, Object interactionSource, z72 modifier, Object colors, Object shape,
            float focusedBorderThickness, float unfocusedBorderThickness, Composer composer, int changed, int defaults) {
        long content = ((za0) composer.consume(mi0.a)).a;
        long outline = isError ? Colors.fromArgb(0xFFB3261E) : Colors.copy(content, enabled ? 0.5f : 0.12f);
        Shape outlineShape = shape instanceof Shape ? (Shape) shape : CornerShapes.rounded(4f);
        z72 box = ((defaults & 8) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier)
                .then(new FillElement(true, true, 1f))
                .then(new BorderElement(new BorderStroke(1f, new SolidBrush(outline)), outlineShape));
        Layouts.layout(composer, box, Layouts.EMPTY);
    }
}
