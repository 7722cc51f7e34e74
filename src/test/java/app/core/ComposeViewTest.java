package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A ComposeView shows its content's text in a row that the first commit's policy cache arranges,
// and shows new text after a state write.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ComposeViewTest {
    BoxMeasurePolicy policy;

    @Test
    public void rowShowsTextSpacedAndFollowsState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ParcelableMutableState label = new ParcelableMutableState("first", SnapshotMutationPolicy.STRUCTURAL);
        ComposeView view = new ComposeView(activity);
        view.setContent((Function2) (c, changed) -> {
            Composer composer = (Composer) c;
            policy = ComposeCache.rememberCache(Alignment2.spaceBetween, Alignment.centerVertically, composer, 0);
            Layouts.layout(composer, androidx.compose.foundation.layout.d.e(EmptyModifier.INSTANCE, 1f), policy, (Function2) (c2, ch) -> {
                xo1.d((String) label.getValue(), EmptyModifier.INSTANCE, TextStyle.DEFAULT, 1, true, Integer.MAX_VALUE, 1, (Composer) c2, 0);
                xo1.d("end", EmptyModifier.INSTANCE, TextStyle.DEFAULT, 1, true, Integer.MAX_VALUE, 1, (Composer) c2, 0);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[first, end]", view.owner.allText().toString());
        LayoutNode first = view.owner.findByText("first");
        LayoutNode end = view.owner.findByText("end");
        assertEquals(0, IntPacking.high(first.positionInRoot()));
        assertEquals(view.getWidth(), IntPacking.high(end.positionInRoot()) + end.getWidth());
        BoxMeasurePolicy before = policy;

        label.setValue("second");
        shadowOf(Looper.getMainLooper()).idle();
        view.owner.layoutNow();

        assertEquals("[second, end]", view.owner.allText().toString());
        assertSame(before, policy);
        assertEquals(view.getWidth(), IntPacking.high(end.positionInRoot()) + end.getWidth());
    }
}
