package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A text's inline content (ComposableItemsKt.renderItems) composes one node per range with the
// range's slice of the text, and follows a new text.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InlineContentTest {
    @Test
    public void eachRangeShowsItsSliceAndFollowsTheText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ParcelableMutableState text = new ParcelableMutableState(new DensityScale("hello world"), SnapshotMutationPolicy.STRUCTURAL);
        ComposableContent slice = new ComposableContent(1, (Function3) (s, c, ch) -> {
            xo1.d((String) s, EmptyModifier.INSTANCE, TextStyle.DEFAULT, 1, true, Integer.MAX_VALUE, 1, (Composer) c, 0);
            return Unit.INSTANCE;
        }, true);
        List ranges = Arrays.asList(new ItemRange(0, 5, slice, "inline"), new ItemRange(6, 11, slice, "inline"));
        ComposeView view = new ComposeView(activity);
        view.setContent((Function2) (c, changed) -> {
            ComposableItemsKt.renderItems((DensityScale) text.getValue(), ranges, (UiComposer) c, 0);
            return Unit.INSTANCE;
        });
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[hello, world]", view.owner.allText().toString());

        text.setValue(new DensityScale("howdy there"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[howdy, there]", view.owner.allText().toString());
    }
}
