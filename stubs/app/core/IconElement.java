/*
 * The modifier element of Compose material's Icon: sizes its node to the image's default size in
 * dp (unless constrained otherwise), draws the image tinted, and gives the node's semantics the
 * content description. A button whose only content is one icon is drawn with its word beneath the
 * icon (the placeholder art carries no word of its own).
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import java.util.ArrayList;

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

    /**
     * Draws node, when it is a button (it takes clicks) with no text shown and no other button
     * under it and one icon, with its content raised and its word beneath the icon: the button's
     * content description, else the icon's, else the icon's name. Returns false for any other node.
     */
    static boolean drawWithWord(LayoutNode node, Canvas canvas) {
        SemanticsConfiguration config = node.getSemantics();
        ArrayList icons = new ArrayList();
        if (!config.contains(SemanticsConfiguration.ON_CLICK) || !onlyIcons(node, true, icons) || icons.size() != 1) {
            return false;
        }
        LayoutNode iconNode = (LayoutNode) icons.get(0);
        IconElement icon = null;
        for (Object entry : iconNode.entries) {
            if (entry instanceof Node) {
                icon = ((Node) entry).element;
            }
        }
        Object description = config.get(SemanticsConfiguration.CONTENT_DESCRIPTION);
        String word = description != null ? description.toString() : icon.contentDescription != null ? icon.contentDescription : icon.image.name;
        // The word takes the content colour where the button stands (dimmed when disabled), as a label would.
        ComposeContext locals = node.compositionLocals instanceof ComposeContext ? (ComposeContext) node.compositionLocals : null;
        long color = locals != null ? ((za0) locals.read(mi0.a)).a : Colors.BLACK;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Colors.toArgb(config.contains(SemanticsConfiguration.DISABLED) ? Colors.copy(color, 0.38f) : color));
        paint.setTextAlign(Paint.Align.CENTER);
        float scale = node.density.getDensity();
        paint.setTextSize(10f * scale * node.density.getFontScale());
        float room = node.getWidth() - 2f * scale;
        if (paint.measureText(word) > room) {
            paint.setTextSize(paint.getTextSize() * room / paint.measureText(word));
        }
        float band = paint.descent() - paint.ascent();
        float x = IntPacking.high(node.outer.position);
        float y = IntPacking.low(node.outer.position);
        // Centred under the icon, kept inside the button.
        float half = paint.measureText(word) / 2f;
        float centre = IntPacking.high(iconNode.positionInRoot()) - IntPacking.high(node.positionInRoot()) + iconNode.getWidth() / 2f;
        centre = Math.max(half, Math.min(node.getWidth() - half, centre));
        int save = canvas.save();
        canvas.translate(0f, -band / 2f);
        node.outer.draw(canvas);
        canvas.restoreToCount(save);
        canvas.drawText(word, x + centre, y + node.getHeight() - paint.descent(), paint);
        return true;
    }

    /** Whether node's placed subtree shows no text and no button below top; adds the nodes that draw an icon to icons. */
    private static boolean onlyIcons(LayoutNode node, boolean top, ArrayList icons) {
        SemanticsConfiguration config = node.getSemantics();
        if (!String.join("", config.getText()).isEmpty() || config.contains(SemanticsConfiguration.EDITABLE_TEXT)
                || !top && config.contains(SemanticsConfiguration.ON_CLICK)) {
            return false;
        }
        for (Object entry : node.entries) {
            if (entry instanceof Node) {
                icons.add(node);
            }
        }
        for (Object child : node.children) {
            if (((LayoutNode) child).isPlaced && !onlyIcons((LayoutNode) child, false, icons)) {
                return false;
            }
        }
        return true;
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
