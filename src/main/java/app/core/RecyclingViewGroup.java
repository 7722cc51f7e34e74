/*
 * Keeps a small pool of child views and hands out one view per item key, recording the pairing in
 * both directions so a repeated key gets the same view. A view waiting in the available list is
 * used first. Otherwise new views are created until the pool limit is reached, and after that
 * existing views are reused in rotation and detached from their old keys. The group measures
 * itself at zero size and ignores layout.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;

import com.torderel.app.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class RecyclingViewGroup extends ViewGroup {
    public final ArrayList activeViews;
    public final int poolSize;
    public final ArrayList recycledViews;
    public int nextRecycleIndex;
    public final TaggedHolder viewCache;

    public RecyclingViewGroup(Context context) {
        super(context);
        // Upper bound on created views; the rotating index wraps back to zero when it reaches
        // poolSize minus one.
        poolSize = 5;
        activeViews = new ArrayList();
        recycledViews = new ArrayList();
        viewCache = new TaggedHolder(16);
        setClipChildren(false);
        // Starts with one view that is both active and available, so the first request is served
        // without creating anything.
        for (int i = 0; i < 1; i++) {
            PooledView view = new PooledView(context);
            addView(view);
            activeViews.add(view);
            recycledViews.add(view);
        }
        nextRecycleIndex = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public final PooledView getOrCreateView(ItemKey cacheKey) {
        TaggedHolder cache = viewCache;
        PooledView pooledView = (PooledView) ((LinkedHashMap) cache.first).get(cacheKey);
        if (pooledView != null) {
            return pooledView;
        }
        ItemKey currentKey;
        ArrayList available = recycledViews;
        available.getClass();
        // Takes the first available view; the rotation index moves only when no such view exists.
        PooledView recycledView = (PooledView) (available.isEmpty() ? null : available.remove(0));
        if (recycledView == null) {
            // With poolSize 5, after the initial view, indices 1 to 4 each exceed the last active
            // index, so four new views are created. At index 4 the index wraps to 0, and later
            // calls reuse views 0, 1, 2 and so on.
            if (nextRecycleIndex > Equality.lastIndex(activeViews)) {
                recycledView = new PooledView(getContext());
                addView(recycledView);
                activeViews.add(recycledView);
            } else {
                // Reuse the view at the rotating index, detaching it from its previous key.
                recycledView = (PooledView) activeViews.get(nextRecycleIndex);
                currentKey = (ItemKey) ((LinkedHashMap) cache.second).get(recycledView);
                if (currentKey != null) {
                    currentKey.release();

                    PooledView previousKey = (PooledView) ((LinkedHashMap) cache.first).get(currentKey);
                    if (previousKey != null) {
                        ((LinkedHashMap) cache.second).remove(previousKey);
                    }
                    ((LinkedHashMap) cache.first).remove(currentKey);
                    recycledView.reset();
                }
            }
            if (nextRecycleIndex >= poolSize - 1) {
                nextRecycleIndex = 0;
            } else {
                nextRecycleIndex++;
            }
        }
        ((LinkedHashMap) cache.first).put(cacheKey, recycledView);
        ((LinkedHashMap) cache.second).put(recycledView, cacheKey);
        return recycledView;
    }

    /**
     * Overridden with an empty body, so layout requests from children are not passed up the
     * hierarchy.
     */
    @Override
    public final void requestLayout() {
    }
}
