/*
 * Stand-in for Compose UI's drawBehind, drawWithContent and drawWithCache modifiers. The block
 * gets the draw scope: behind the content (BEHIND, which then draws the content), around it
 * (CONTENT, whose block calls drawContent), or through a cache scope whose onDraw result draws
 * (CACHE; the cache is built again at each draw, so it follows what it reads).
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class DrawElement extends ModifierNodeElement {
    public static final int BEHIND = 0;
    public static final int CONTENT = 1;
    public static final int CACHE = 2;

    public final Object block;
    public final int mode;

    public DrawElement(Object block, int mode) {
        this.block = block;
        this.mode = mode;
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
        return other instanceof DrawElement && ((DrawElement) other).block == block && ((DrawElement) other).mode == mode;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(block) * 31 + mode;
    }

    static Object call(Object block, Object argument) {
        return block instanceof Transform ? ((Transform) block).transform(argument) : ((Function1) block).invoke(argument);
    }

    static final class Node extends ModifierNode implements DrawModifierNode {
        DrawElement element;

        Node(DrawElement element) {
            this.element = element;
        }

        @Override
        public void draw(DrawScope scope) {
            switch (element.mode) {
                case BEHIND:
                    call(element.block, scope);
                    scope.drawContent();
                    break;
                case CONTENT:
                    call(element.block, scope);
                    break;
                default:
                    DrawOp result = (DrawOp) call(element.block, new CacheDrawScope(scope));
                    call(result.block, scope);
            }
        }
    }
}
