package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The view-to-window matrix: a child's position in its parent, less the parent's scroll, is
// multiplied in after the parent's own place.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewMatrixTransformerTest {
    @Test
    public void childOffsetAndParentScrollEndInTheTranslation() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(parent.getContext());
        parent.addView(child);
        parent.layout(0, 0, 200, 200);
        child.layout(10, 20, 60, 70);
        parent.scrollTo(3, 4);
        float[] matrix = new float[16];
        new ViewMatrixTransformer(new float[16]).applyTransform(child, matrix);
        assertEquals(7f, matrix[12], 0.001f);
        assertEquals(16f, matrix[13], 0.001f);
    }
}
