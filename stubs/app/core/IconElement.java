/*
 * The modifier element of Compose material's Icon: sizes its node to the image's default size in
 * dp (unless constrained otherwise), draws the image tinted, and gives the node's semantics the
 * content description.
 */
package app.core;

public final class IconElement extends ModifierNodeElement {
    public final ImageVector image;
    public final long tint;
    public final String contentDescription;

    public IconElement(ImageVector image, long tint, String contentDescription) {
        this.image = image;
        this.tint = tint;
        this.contentDescription = contentDescription;
    }

    @Override
    public ModifierNode create() {
        return new Node(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((Node) node).element = this;
        node.invalidateDraw();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IconElement && ((IconElement) other).image == image && ((IconElement) other).tint == tint
                && java.util.Objects.equals(((IconElement) other).contentDescription, contentDescription);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(image) * 31 + Long.hashCode(tint);
    }

    static final class Node extends ModifierNode implements MeasureModifierNode, DrawModifierNode, SemanticsModifierNode {
        IconElement element;

        Node(IconElement element) {
            this.element = element;
        }

        @Override
        public MeasureResult measure(ResourceFactory scope, u42 measurable, long constraints) {
            int width = Constraints.constrainWidth(constraints, scope.roundToPx(element.image.defaultWidth));
            int height = Constraints.constrainHeight(constraints, scope.roundToPx(element.image.defaultHeight));
            final Placeable placeable = measurable.measure(Constraints.of(width, width, height, height));
            return scope.createDefault(width, height, null, placement -> {
                Layout2.place((Layout2) placement, placeable, 0, 0);
                return UnitValue.INSTANCE;
            });
        }

        @Override
        public void draw(DrawScope scope) {
            element.image.draw(scope.getNativeCanvas(), scope.getWidth(), scope.getHeight(), element.tint, scope.isRightToLeft());
            scope.drawContent();
        }

        @Override
        public void applySemantics(SemanticsConfiguration config) {
            if (element.contentDescription != null) {
                config.set(SemanticsConfiguration.CONTENT_DESCRIPTION, element.contentDescription);
            }
        }
    }
}
