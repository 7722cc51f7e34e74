/*
 * Stand-in for the modifier element of Compose's BasicText (TextStringSimpleElement and its
 * annotated form): lays out its text with the style in an Android StaticLayout, sizes the node to
 * it, draws it, and gives the node's semantics the text. With onClick (ClickableText's), a tap in
 * the text hands onClick the offset of the character under it.
 */
package app.core;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextElement extends ModifierNodeElement {
    public final CharSequence text;
    public final kv3 style;
    /** Compose's TextOverflow: 1 clip, 2 ellipsis, 3 visible. */
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final ob1 onClick;

    public TextElement(CharSequence text, kv3 style, int overflow, boolean softWrap, int maxLines, int minLines) {
        this(text, style, overflow, softWrap, maxLines, minLines, null);
    }

    public TextElement(CharSequence text, kv3 style, int overflow, boolean softWrap, int maxLines, int minLines, ob1 onClick) {
        this.onClick = onClick;
        this.text = text;
        this.style = style != null ? style : TextStyle.DEFAULT;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }

    @Override
    public ModifierNode create() {
        return new Node(this);
    }

    @Override
    public void update(ModifierNode node) {
        ((Node) node).element = this;
        ((Node) node).layout = null;
        node.invalidateMeasurement();
        node.invalidateDraw();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextElement)) {
            return false;
        }
        TextElement o = (TextElement) other;
        return o.text.toString().equals(text.toString()) && o.text.equals(text) && o.style.equals(style) && o.overflow == overflow
                && o.softWrap == softWrap && o.maxLines == maxLines && o.minLines == minLines && o.onClick == onClick;
    }

    @Override
    public int hashCode() {
        return text.toString().hashCode() * 31 + style.hashCode();
    }

    static final class Node extends ModifierNode implements MeasureModifierNode, DrawModifierNode, SemanticsModifierNode,
            PointerInputModifierNode {
        TextElement element;
        StaticLayout layout;
        int layoutWidth = -1;
        private boolean down;

        Node(TextElement element) {
            this.element = element;
        }

        /** The layout of the text in at most maxWidth pixels. */
        StaticLayout layout(Density density, LayoutDirection direction, int maxWidth) {
            TextStyle style = (TextStyle) element.style;
            TextPaint paint = style.paint(density);
            CharSequence source = element.text instanceof DensityScale ? ((DensityScale) element.text).toSpanned(density) : element.text;
            int desired = (int) Math.ceil(Layout.getDesiredWidth(source, paint));
            int width = element.softWrap ? Math.min(desired, maxWidth) : desired;
            width = Math.max(0, width);
            if (layout != null && layoutWidth == width) {
                return layout;
            }
            Layout.Alignment alignment;
            switch (style.textAlign) {
                case 2:
                case 6:
                    alignment = Layout.Alignment.ALIGN_OPPOSITE;
                    break;
                case 3:
                    alignment = Layout.Alignment.ALIGN_CENTER;
                    break;
                default:
                    alignment = Layout.Alignment.ALIGN_NORMAL;
            }
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(source, 0, source.length(), paint, Math.max(1, width))
                    .setAlignment(alignment)
                    .setIncludePad(false)
                    .setMaxLines(element.maxLines);
            if (element.overflow == 2) {
                builder.setEllipsize(TextUtils.TruncateAt.END);
                if (!element.softWrap) {
                    builder.setEllipsizedWidth(Math.min(maxWidth, width));
                }
            }
            if (!TextUnits.isUnspecified(style.lineHeight)) {
                float lineHeight = TextUnits.isEm(style.lineHeight) ? TextUnits.value(style.lineHeight) * paint.getTextSize()
                        : density.spToPx(style.lineHeight);
                float natural = paint.getFontMetrics(null);
                builder.setLineSpacing(lineHeight - natural, 1f);
            }
            layout = builder.build();
            layoutWidth = width;
            return layout;
        }

        int height(StaticLayout layout) {
            int lines = Math.min(layout.getLineCount(), element.maxLines);
            int height = lines > 0 ? layout.getLineBottom(lines - 1) : 0;
            if (lines < element.minLines && lines > 0) {
                height += (element.minLines - lines) * (height / lines);
            }
            return height;
        }

        int width(StaticLayout layout) {
            float max = 0;
            for (int i = 0; i < layout.getLineCount(); i++) {
                max = Math.max(max, layout.getLineWidth(i));
            }
            return Math.min(layout.getWidth(), (int) Math.ceil(max));
        }

        @Override
        public MeasureResult measure(ResourceFactory scope, u42 measurable, long constraints) {
            int maxWidth = Constraints.maxWidth(constraints);
            StaticLayout text = layout(scope, scope.getLayoutDirection(), maxWidth);
            int width = Constraints.constrainWidth(constraints, width(text));
            int height = Constraints.constrainHeight(constraints, height(text));
            final Placeable placeable = measurable.measure(Constraints.of(width, width, height, height));
            return scope.createDefault(width, height, null, placement -> {
                Layout2.place((Layout2) placement, placeable, 0, 0);
                return UnitValue.INSTANCE;
            });
        }

        @Override
        public int minIntrinsicWidth(LayoutAware scope, u42 measurable, int height) {
            return maxIntrinsicWidth(scope, measurable, height);
        }

        @Override
        public int maxIntrinsicWidth(LayoutAware scope, u42 measurable, int height) {
            return width(layout(scope, scope.getLayoutDirection(), Constraints.INFINITY));
        }

        @Override
        public int minIntrinsicHeight(LayoutAware scope, u42 measurable, int width) {
            return height(layout(scope, scope.getLayoutDirection(), width));
        }

        @Override
        public int maxIntrinsicHeight(LayoutAware scope, u42 measurable, int width) {
            return height(layout(scope, scope.getLayoutDirection(), width));
        }

        @Override
        public void draw(DrawScope scope) {
            if (layout != null) {
                Canvas canvas = scope.getNativeCanvas();
                int save = canvas.save();
                if (element.overflow != 3) {
                    canvas.clipRect(0f, 0f, scope.getWidth(), scope.getHeight());
                }
                layout.draw(canvas);
                canvas.restoreToCount(save);
            }
            scope.drawContent();
        }

        @Override
        public void applySemantics(SemanticsConfiguration config) {
            config.addText(element.text.toString());
        }

        /** A press and release in the laid-out text clicks the character under the release. */
        @Override
        public void onPointerEvent(PointerEvent event, long size) {
            if (element.onClick == null || layout == null || event.changes.isEmpty()) {
                return;
            }
            PointerInputChange change = (PointerInputChange) event.changes.get(0);
            if (event.type == PointerEvent.PRESS && !change.isConsumed()) {
                down = true;
                change.consume();
            } else if (event.type == PointerEvent.RELEASE && down) {
                down = false;
                if (!change.isConsumed()) {
                    change.consume();
                    int line = layout.getLineForVertical((int) IntPacking.lowFloat(change.position));
                    element.onClick.h(layout.getOffsetForHorizontal(line, IntPacking.highFloat(change.position)));
                }
            }
        }

        @Override
        public void onCancelPointerInput() {
            down = false;
        }
    }
}
