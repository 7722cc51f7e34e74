/*
 * Binary callback that picks its behaviour from an integer code fixed at construction. Every
 * shared constant below is built with arity 2 and a distinct code from 0 to 24, and invoke
 * switches on that code. Most codes cast and return one of the two arguments. Others concatenate
 * lists, combine labeled actions, compare traversal indices or read intrinsic sizes, and three
 * always throw. Callers must pass arguments in the order the chosen branch casts them, or a
 * ClassCastException follows.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.List;

public final class SemanticsMergePolicy
        extends ArityLambda
        implements Function2
{
    /**
     * Each constant runs the branch whose number equals its second constructor argument, and the
     * name plays no part in that choice, so code 0 here reads a minimum width.
     */
    public static final SemanticsMergePolicy customActionsMerge = new SemanticsMergePolicy(2, 0);
    public static final SemanticsMergePolicy contentDescriptionMerge = new SemanticsMergePolicy(2, 1);
    public static final SemanticsMergePolicy stateDescriptionMerge = new SemanticsMergePolicy(2, 2);
    public static final SemanticsMergePolicy progressMerge = new SemanticsMergePolicy(2, 3);
    public static final SemanticsMergePolicy roleMerge = new SemanticsMergePolicy(2, 4);
    public static final SemanticsMergePolicy textSelectionMerge = new SemanticsMergePolicy(2, 5);
    public static final SemanticsMergePolicy onClickMerge = new SemanticsMergePolicy(2, 6);
    public static final SemanticsMergePolicy liveRegionMerge = new SemanticsMergePolicy(2, 7);
    public static final SemanticsMergePolicy focusedMerge = new SemanticsMergePolicy(2, 8);
    public static final SemanticsMergePolicy toggleStateMerge = new SemanticsMergePolicy(2, 9);
    public static final SemanticsMergePolicy selectedMerge = new SemanticsMergePolicy(2, 10);
    public static final SemanticsMergePolicy disabledMerge = new SemanticsMergePolicy(2, 11);
    public static final SemanticsMergePolicy isDialogMerge = new SemanticsMergePolicy(2, 12);
    public static final SemanticsMergePolicy isPopupMerge = new SemanticsMergePolicy(2, 13);
    public static final SemanticsMergePolicy horizontalScrollMerge = new SemanticsMergePolicy(2, 14);
    public static final SemanticsMergePolicy verticalScrollMerge = new SemanticsMergePolicy(2, 15);
    public static final SemanticsMergePolicy paneTitleMerge = new SemanticsMergePolicy(2, 16);
    public static final SemanticsMergePolicy indexedMerge = new SemanticsMergePolicy(2, 17);
    public static final SemanticsMergePolicy rangeMerge = new SemanticsMergePolicy(2, 18);
    public static final SemanticsMergePolicy testTagMerge = new SemanticsMergePolicy(2, 19);
    public static final SemanticsMergePolicy errorMerge = new SemanticsMergePolicy(2, 20);
    public static final SemanticsMergePolicy imeActionMerge = new SemanticsMergePolicy(2, 21);
    public static final SemanticsMergePolicy textMerge = new SemanticsMergePolicy(2, 22);
    public static final SemanticsMergePolicy layoutMerge = new SemanticsMergePolicy(2, 23);
    public static final SemanticsMergePolicy alphaMerge = new SemanticsMergePolicy(2, 24);

    /**
     * Switch key for invoke; any value without an explicit case, such as 24, falls through to the
     * default branch.
     */
    public final int mergeType;

    public SemanticsMergePolicy(int arity, int mergeType) {
        super(arity);
        this.mergeType = mergeType;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (mergeType) {
            case 0:
                // Codes 0 to 3 take the second argument as a Number size and ask the first for the
                // matching intrinsic measurement.
                return ((IntrinsicSource) first).minWidth(((Number) second).intValue());
            case 1:
                return ((IntrinsicSource) first).maxWidth(((Number) second).intValue());
            case 2:
                return ((IntrinsicSource) first).minHeight(((Number) second).intValue());
            case 3:
                return ((IntrinsicSource) first).maxHeight(((Number) second).intValue());
            case 4:
                // Ignores the first argument and returns what the second argument's provider
                // yields, cast to Float.
                return (Float) ((FloatSource) second).provider.get();
            case 5:
                return (TextValue) first;
            case 6: {
                List list = (List) first;
                List list2 = (List) second;
                // Keeps order: [a] and [b] give a new list [a, b]. A null first returns the second
                // list itself, and a null second with a non-null first makes addAll throw
                // NullPointerException.
                if (list != null) {
                    ArrayList merged = new ArrayList<>(list);
                    merged.addAll(list2);
                    list2 = merged;
                }
                return list2;
            }
            case 7:
                return (RangeInfo) first;
            case 8:
                return (UnitValue) first;
            case 9:
                return (UnitValue) first;
            case 10:
                // Codes 10, 11 and 13 always throw, so these properties must never reach a merge.
                throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
            case 11:
                throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
            case 12:
                return (UnitValue) first;
            case 13:
                throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
            case 14:
                return (RoleValue) first;
            case 15:
                return (ScrollInfo) first;
            case 16:
                return (String) first;
            case 17: {
                List list = (List) first;
                List list2 = (List) second;
                if (list != null) {
                    ArrayList merged = new ArrayList<>(list);
                    merged.addAll(list2);
                    list2 = merged;
                }
                return list2;
            }
            case 18:
                Float value = (Float) first;
                ((Number) second).floatValue();
                return value;
            case 19:
                return (String) first;
            case 20:
                return (Boolean) first;
            case 21: {
                LabeledAction parent = (LabeledAction) first;
                LabeledAction child = (LabeledAction) second;
                String label;
                // Label and action are chosen separately, parent first: parent (null label, A)
                // with child (L, B) yields (L, A). A null parent takes both from the child, which
                // must then be non-null.
                if (parent == null || (label = parent.label) == null) {
                    label = child.label;
                }
                Object action;
                if (parent == null || (action = parent.action) == null) {
                    action = child.action;
                }
                return new LabeledAction(label, action);
            }
            case 22:
                // Returns the first argument unless it is null, in which case the second is
                // returned, even when that is null too.
                return first == null ? second : first;
            case 23: {
                SemanticsEntry left = (SemanticsEntry) first;
                SemanticsEntry right = (SemanticsEntry) second;
                // Entries without a traversal index count as 0.0, so an absent left against a
                // right of 2.0 returns -1; the boxed int works as a sort comparison.
                Object fallback = 0.0f;
                PropertyKey key = SemanticsKeys.traversalIndex;
                Object leftValue = left.config.props.get(key);
                float leftIndex = ((Number) (leftValue == null ? fallback : leftValue)).floatValue();
                Object rightValue = right.config.props.get(key);
                return Float.compare(leftIndex, ((Number) (rightValue != null ? rightValue : fallback)).floatValue());
            }
            default:
                // Reached for code 24 and any unmatched code; the second argument must be a
                // ModalSheetState, and its inner position value is returned.
                return (SheetPosition) ((ModalSheetState) second).draggableState.currentValue.getValue();
        }
    }
}
