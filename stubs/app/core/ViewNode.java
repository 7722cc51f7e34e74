/*
 * Stands in for Compose's AndroidViewHolder: the view group that hosts a platform view inside
 * the composition, measured and drawn by its layout node.
 */
package app.core;

import android.content.Context;
import android.view.View;

public class ViewNode extends android.view.ViewGroup {
    public final View view;
    // True while the layout node draws the hosted view, so the holder's own draw pass skips it.
    public boolean isDrawing;

    public ViewNode(Context context, View view) {
        super(context);
        this.view = view;
        addView(view);
    }

    public View getView() {
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        view.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        view.layout(0, 0, r - l, b - t);
    }
}
