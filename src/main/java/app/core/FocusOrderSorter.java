/*
 * Orders focusable views so that chains built from next-focus-forward ids stay together and in
 * link order. sortFocusViews must run before any compare. It records each view's list index, links
 * each view to the target its forward id resolves to, and then maps every view in a chain to the
 * chain's head. compare uses those maps: it orders views of one chain by their links, and
 * otherwise compares the list indexes of their heads.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Comparator;

public final class FocusOrderSorter implements Comparator {
    public final MultiValueMap forwardLinks;
    public final ViewSet skippedViews;
    public final MultiValueMap backLinks;
    public final ViewIndexMap indexByView;

    public FocusOrderSorter(Errors errors) {
        long[] emptyGroup = LongArrayHolder.EMPTY;
        this.forwardLinks = new MultiValueMap();
        ViewSet emptySet = ViewSetHolder.EMPTY;
        this.skippedViews = new ViewSet();
        this.backLinks = new MultiValueMap();
        ViewIndexMap emptyIndex = ViewIndexHolder.EMPTY;
        this.indexByView = new ViewIndexMap();
    }

    /**
     * Fills the three maps that compare reads.
     */
    public final void sortFocusViews(ArrayList views, ViewGroup viewGroup) {
        int size = views.size();
        int position = 0;
        ViewIndexMap viewIndexMap;
        while (true) {
            viewIndexMap = this.indexByView;
            if (position >= size) {
                break;
            }
            // Records each view's list position, which compare uses to order different chains.
            viewIndexMap.put(position, (View) views.get(position));
            position++;
        }
        int last = views.size() - 1;
        ViewSet viewSet = this.skippedViews;
        MultiValueMap multiValueMap = this.forwardLinks;
        if (last >= 0) {
            while (true) {
                int previous = last - 1;
                View view = (View) views.get(last);
                View target = null;
                int nextFocusForwardId = view.getNextFocusForwardId();
                // Ids 0 and -1 are not looked up, so such a view has no forward link.
                if (nextFocusForwardId != 0 && nextFocusForwardId != -1) {
                    target = AppHelpers.findFocusTarget(view, viewGroup, 2);
                }
                // A target outside the list is ignored. A kept target is marked as skipped,
                // meaning some view points at it, so it cannot start a chain.
                if (target != null && viewIndexMap.indexOf(target) >= 0) {
                    multiValueMap.put(view, target);
                    viewSet.add(target);
                }
                if (previous < 0) {
                    break;
                } else {
                    last = previous;
                }
            }
        }
        int chainLast = views.size() - 1;
        if (chainLast >= 0) {
            while (true) {
                int previous = chainLast - 1;
                View current = (View) views.get(chainLast);
                // A walk starts only from a view that links forward and is not itself anyone's
                // target, so each chain is walked from its first view.
                if (((View) multiValueMap.get(current)) != null && !viewSet.contains(current)) {
                    View head = current;
                    while (current != null) {
                        MultiValueMap backLinkMap = this.backLinks;
                        View existing = (View) backLinkMap.get(current);
                        // If a view already has a head from an earlier walk, the walk restarts at
                        // the current head and adopts the earlier head, so merging chains end up
                        // sharing one head. Reaching a view already marked with the current head
                        // ends the walk, which also stops cycles.
                        if (existing != null) {
                            if (existing == head) {
                                break;
                            }
                            current = head;
                            head = existing;
                        }
                        backLinkMap.put(current, head);
                        current = (View) multiValueMap.get(current);
                    }
                }
                if (previous < 0) {
                    return;
                } else {
                    chainLast = previous;
                }
            }
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        View first = (View) obj;
        View second = (View) obj2;
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        View firstHead = (View) this.backLinks.get(first);
        View secondHead = (View) this.backLinks.get(second);
        // Both views share a head: the head sorts first. Otherwise a view with a forward link
        // sorts before the other, and a view at the chain's end sorts after it.
        if (firstHead == secondHead && firstHead != null) {
            if (first == firstHead) {
                return -1;
            }
            return (second == firstHead || this.forwardLinks.get(first) == null) ? 1 : -1;
        }
        if (firstHead != null) {
            first = firstHead;
        }
        if (secondHead != null) {
            second = secondHead;
        }
        // Two views outside any chain compare equal.
        if (firstHead == null && secondHead == null) {
            return 0;
        }
        // Otherwise the list index of each head, or of the view itself when it has none, decides.
        // A head at index 2 against an unchained view at index 5 gives -1. Equal indexes give 1,
        // never 0.
        return this.indexByView.getIndex(first) < this.indexByView.getIndex(second) ? -1 : 1;
    }
}
