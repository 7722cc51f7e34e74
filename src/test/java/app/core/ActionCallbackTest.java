package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActionCallbackTest {
    @Test
    public void callbacksWriteTheirStateAndToggleFlips() {
        ParcelableMutableState state = new ParcelableMutableState(Boolean.TRUE, SnapshotMutationPolicy.STRUCTURAL);
        new ActionCallback(state, 6).invoke();
        assertEquals(Boolean.FALSE, state.getValue());
        new ActionCallback(state, 6).invoke();
        assertEquals(Boolean.TRUE, state.getValue());
        new ActionCallback(state, 14).invoke();
        assertEquals(com.torderel.app.R.string.personal_date, state.getValue());
        Object result = new ActionCallback(state, 0).invoke();
        assertSame(UnitValue.INSTANCE, result);
        assertEquals(null, state.getValue());
    }
}
