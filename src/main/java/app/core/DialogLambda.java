/*
 * Packs four unrelated callbacks into one Transform; kind chooses which one runs and how the three
 * Object fields and index are read. Kind 0 records the nesting level at which state objects are
 * read. Kind 1 places a horizontally scrolled child. Kind 2 shows a date or time picker. Every
 * other kind places children by cross-axis alignment. The constructors fix kind together with
 * matching field contents, so the casts in each branch depend on which constructor was used.
 */
package app.core;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;

import com.torderel.app.R;

import java.util.Calendar;

public final class DialogLambda implements Transform {
    public final int kind;
    public final int index;
    public final Object context;
    public final Object data;
    public final Object extra;

    /**
     * Always builds the dialog variant: index is a string resource id, context the Android
     * Context, data the date-time state and extra the dismiss state.
     */
    public DialogLambda(int i, Context context, DateTimeState state, MutableState dismissState) {
        this.kind = 2;
        this.index = i;
        this.context = context;
        this.data = state;
        this.extra = dismissState;
    }

    @Override
    public final Object transform(Object obj) {
        // Kinds 0 to 2 have their own branches; any other value, including 3 from the placeables
        // constructor, takes the default branch.
        switch (this.kind) {
            case 0: {
                DerivedStateCalc self = (DerivedStateCalc) this.context;
                NestingCounter counter = (NestingCounter) this.data;
                ObjectIntMap levels = (ObjectIntMap) this.extra;
                if (obj != self) {
                    if (obj instanceof StateObject) {
                        // Example: counter.value 5 and index 2 give level 3. If level 1 is already
                        // recorded it stays 1, while an object not yet present compares against
                        // Integer.MAX_VALUE, so 3 is stored. The map thus keeps each object's
                        // smallest level.
                        int level = counter.value - this.index;
                        int slot = levels.indexOf(obj);
                        levels.put(Math.min(level, slot >= 0 ? levels.values[slot] : Integer.MAX_VALUE), obj);
                    }
                } else {
                    Require.throwIllegalState("A derived state calculation cannot read itself");
                    return null;
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                HorizontalScrollLayout layout = (HorizontalScrollLayout) this.context;
                ResourceFactory scope = (MeasureContext) this.data;
                Placeable placeable = (Placeable) this.extra;
                Layout2 placement = (Layout2) obj;
                int cursorOffset = layout.cursorOffset;
                ScrollerPosition position = layout.scrollerPosition;
                TransformedText text = layout.transformedText;
                LayoutResultHolder result = (LayoutResultHolder) layout.layoutResultProvider.get();
                // The cursor rectangle uses the transformed text, the latest layout result if one
                // exists, whether the direction is Rtl, and the child's width. position.update
                // then receives it with index and that width before the offset is read.
                RectF2 cursorRect = ComposeHelper.getCursorRect(placement, cursorOffset, text, result != null ? result.value : null, scope.getLayoutDirection() == LayoutDirection.Rtl, placeable.width);
                position.update(Orientation.Horizontal, cursorRect, this.index, placeable.width);
                // The child sits at minus the rounded scroll offset, so an offset of 12.6 places
                // it at x = -13.
                Layout2.placeRelative(placement, placeable, Math.round(-position.offset.getFloatValue()), 0);
                return UnitValue.INSTANCE;
            }
            case 2: {
                Context ctx = (Context) this.context;
                DateTimeState state = (DateTimeState) this.data;
                MutableState dismissState = (MutableState) this.extra;
                ((EffectScope) obj).getClass();
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(state.getMillis());
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; 11 and 12 are
                // HOUR_OF_DAY and MINUTE. A date picker is built only when index is
                // R.string.personal_date; otherwise a time picker follows the device's 24-hour
                // setting. Both start from state.getMillis() and report through listeners given
                // that calendar and state.
                AlertDialog dialog = this.index == R.string.personal_date ? new DatePickerDialog(ctx, new DateSetListener(instance, state), instance.get(1), instance.get(2), instance.get(5)) : new TimePickerDialog(ctx, new TimeSetListener(instance, state), instance.get(11), instance.get(12), DateFormat.is24HourFormat(ctx));
                // The DatePickerDialog cast holds only in the date branch, hence the repeated
                // resource check; the minimum date is 0 milliseconds since the epoch.
                if (this.index == R.string.personal_date) {
                    ((DatePickerDialog) dialog).getDatePicker().setMinDate(0L);
                }
                // The dismiss listener gets dismissState, and the returned CleanupTask keeps a
                // reference to the shown dialog.
                dialog.setOnDismissListener(new DismissListener(dismissState));
                dialog.show();
                return new CleanupTask(14, dialog);
            }
            default: {
                Placeable[] placeables = (Placeable[]) this.context;
                BoxMeasurePolicy policy = (BoxMeasurePolicy) this.data;
                int[] offsets = (int[]) this.extra;
                Layout2 placement = (Layout2) obj;
                int childIndex = 0;
                for (Placeable placeable : placeables) {
                    int next = childIndex + 1;
                    placeable.getClass();
                    Object parentData = placeable.getParentData();
                    AlignmentData alignmentData = parentData instanceof AlignmentData ? (AlignmentData) parentData : null;
                    CrossAxisAlignment alignment = alignmentData != null ? alignmentData.alignment : null;
                    int offset;
                    if (alignment != null) {
                        // index is the available height: a child 40 high in 100 leaves 60. Its own
                        // AlignmentData alignment receives that space with Ltr; without one,
                        // policy.alignment gets 0 and 60.
                        offset = alignment.align(this.index - placeable.height, LayoutDirection.Ltr);
                    } else {
                        offset = policy.alignment.align(0, this.index - placeable.height);
                    }
                    // The x position comes from offsets at the same child index, so offsets must
                    // be at least as long as placeables.
                    Layout2.place(placement, placeable, offsets[childIndex], offset);
                    childIndex = next;
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    public DialogLambda(Object context, Object data, Object extra, int i, int kind) {
        this.kind = kind;
        this.context = context;
        this.data = data;
        this.extra = extra;
        this.index = i;
    }

    /**
     * Builds the placement variant, kind 3, which the default branch handles.
     */
    public DialogLambda(Placeable[] placeables, BoxMeasurePolicy policy, int i, int[] offsets) {
        this.kind = 3;
        this.context = placeables;
        this.data = policy;
        this.index = i;
        this.extra = offsets;
    }
}
