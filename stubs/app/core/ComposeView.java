/*
 * Stand-in for Compose UI's ComposeView: an Android view that hosts one composition of layout
 * nodes. On attach it makes the owner view (ViewConfig) as its child and composes the content
 * into the owner's root node through a UiApplier, under the parent composition context or the
 * main Recomposer; the composition is disposed when the view leaves the window.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import com.torderel.app.R;

public class ComposeView extends ViewGroup {
    public ViewConfig owner;
    public WrappedComposition composition;
    public CompositionContext parentContext;
    public Object content;

    public ComposeView(Context context) {
        this(context, null);
    }

    public ComposeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    public void setParentCompositionContext(CompositionContext parent) {
        parentContext = parent;
    }

    public void setContent(Object content) {
        this.content = content;
        if (isAttachedToWindow()) {
            createComposition();
        }
    }

    public boolean getHasComposition() {
        return composition != null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        createComposition();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposeComposition();
    }

    public void createComposition() {
        if (content == null) {
            return;
        }
        if (owner == null) {
            owner = new ComposeHostView(getContext());
            addView(owner);
        }
        if (composition == null) {
            CompositionContext parent = parentContext != null ? parentContext : Recomposer.getMain();
            composition = new WrappedComposition(owner, new CompositionCore(new UiApplier(owner.root), parent));
            owner.setTag(R.id.wrapped_composition_tag, composition);
        }
        composition.setContent(new ComposableBlock(-1, AndroidLocals.provide(owner, content), true));
    }

    public void disposeComposition() {
        if (composition != null) {
            composition.dispose();
            composition = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }
}
