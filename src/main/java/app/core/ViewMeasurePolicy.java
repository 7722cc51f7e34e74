/*
 * Measures one wrapped Android view inside the layout system and reports its size. measure
 * converts layout constraints into Android measure specs, runs the view's own measure pass and
 * wraps the view in a PlaceableLayout for placement. The four intrinsic queries run the same view
 * measure with one axis left unspecified. Every method measures the one shared view, so each call
 * overwrites the measured width and height stored on it. The list arguments are never read.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewMeasurePolicy implements MeasurePolicy {
    public final ViewNode view;
    public final Density2 density2;

    public ViewMeasurePolicy(ViewNode viewNode, Density2 density2) {
        this.view = viewNode;
        this.density2 = density2;
    }

    @Override // app.core.LayoutMeasurePolicy
    public final MeasureResult measure(ResourceFactory resourceFactory, List list, long constraints) {
        ViewNode viewNode = this.view;
        int childCount = viewNode.getChildCount();
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        // With no child views there is nothing to measure, so the result takes the smallest size
        // the constraints allow with the empty placement; for example, a minimum of 40x0 gives a
        // 40x0 result.
        if (childCount == 0) {
            return resourceFactory.layout(LayoutConstraints.minWidth(constraints), LayoutConstraints.minHeight(constraints), emptyMap, DefaultModifier.EMPTY_PLACEMENT);
        }
        // A nonzero minimum is pushed onto the first child so the child itself honors it. A zero
        // minimum is skipped, which leaves any earlier minimum on that child in place.
        if (LayoutConstraints.minWidth(constraints) != 0) {
            viewNode.getChildAt(0).setMinimumWidth(LayoutConstraints.minWidth(constraints));
        }
        if (LayoutConstraints.minHeight(constraints) != 0) {
            viewNode.getChildAt(0).setMinimumHeight(LayoutConstraints.minHeight(constraints));
        }
        int minWidth = LayoutConstraints.minWidth(constraints);
        int maxWidth = LayoutConstraints.maxWidth(constraints);
        ViewGroup.LayoutParams layoutParams = viewNode.getLayoutParams();
        int widthSpec = MeasureSpecs.childMeasureSpec(minWidth, maxWidth, layoutParams.width);
        int minHeight = LayoutConstraints.minHeight(constraints);
        int maxHeight = LayoutConstraints.maxHeight(constraints);
        ViewGroup.LayoutParams layoutParams2 = viewNode.getLayoutParams();
        viewNode.measure(widthSpec, MeasureSpecs.childMeasureSpec(minHeight, maxHeight, layoutParams2.height));
        // The reported size is whatever the view measured, with no clamping here.
        return resourceFactory.layout(viewNode.getMeasuredWidth(), viewNode.getMeasuredHeight(), emptyMap, new PlaceableLayout(viewNode, this.density2, 1));
    }

    @Override // app.core.LayoutMeasurePolicy
    public final int minIntrinsicHeight(LayoutAware layoutAware, List list, int width) {
        ViewNode viewNode = this.view;
        ViewGroup.LayoutParams layoutParams = viewNode.getLayoutParams();
        // The width is bounded through the layout params, while the height gets a spec of size 0
        // and mode 0, the Android unspecified mode. maxIntrinsicHeight does exactly the same, so
        // the min and max queries always return the same height.
        viewNode.measure(MeasureSpecs.childMeasureSpec(0, width, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return viewNode.getMeasuredHeight();
    }

    @Override // app.core.LayoutMeasurePolicy
    public final int maxIntrinsicHeight(LayoutAware layoutAware, List list, int width) {
        ViewNode viewNode = this.view;
        ViewGroup.LayoutParams layoutParams = viewNode.getLayoutParams();
        viewNode.measure(MeasureSpecs.childMeasureSpec(0, width, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return viewNode.getMeasuredHeight();
    }

    @Override // app.core.LayoutMeasurePolicy
    public final int minIntrinsicWidth(LayoutAware layoutAware, List list, int height) {
        ViewNode viewNode = this.view;
        int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewGroup.LayoutParams layoutParams = viewNode.getLayoutParams();
        // This mirrors the height queries: the width is unspecified and the height is bounded, so
        // the min and max intrinsic widths always agree.
        viewNode.measure(unspecifiedSpec, MeasureSpecs.childMeasureSpec(0, height, layoutParams.height));
        return viewNode.getMeasuredWidth();
    }

    @Override // app.core.LayoutMeasurePolicy
    public final int maxIntrinsicWidth(LayoutAware layoutAware, List list, int height) {
        ViewNode viewNode = this.view;
        int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewGroup.LayoutParams layoutParams = viewNode.getLayoutParams();
        viewNode.measure(unspecifiedSpec, MeasureSpecs.childMeasureSpec(0, height, layoutParams.height));
        return viewNode.getMeasuredWidth();
    }
}
