package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A state written outside any composition (in the global snapshot) by one test leaves nothing
// behind: a composition in the next test still recomposes when the state it reads changes.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GlobalWriteTest {
    @Test
    public void a_stateWrittenOutsideComposition() {
        Recomposer.getMain();
        ParcelableMutableState state = new ParcelableMutableState(0, SnapshotMutationPolicy.STRUCTURAL);
        state.setValue(1);
        assertEquals(1, state.getValue());
    }

    @Test
    public void b_thenACompositionReadingAStateRecomposes() {
        ParcelableMutableState state = new ParcelableMutableState("one", SnapshotMutationPolicy.STRUCTURAL);
        RecompositionTest.Node root = new RecompositionTest.Node();
        CompositionCore composition = new CompositionCore(new RecompositionTest.TreeApplier(root), Recomposer.getMain());
        composition.setContent((Function2) (c, changed) -> {
            RecompositionTest.node((Composer) c, (String) state.getValue(), null);
            return Unit.INSTANCE;
        });
        state.setValue("two");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("two,", RecompositionTest.labels(root));
        composition.dispose();
    }
}
