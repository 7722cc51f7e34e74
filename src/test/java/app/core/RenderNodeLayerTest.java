package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.DisplayListCanvas;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// The first commit's RenderNodeLayer records a draw block through its draw scope into its render
// node, and draws the recording where setPosition placed it, at its alpha, onto a parent canvas.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenderNodeLayerTest {
    @Test
    public void recordedBlockIsDrawnAtTheLayersPositionAndAlpha() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewConfig owner = new ViewConfig(activity);
        LayerDrawScope scope = new LayerDrawScope();
        RenderNodeLayer layer = new RenderNodeLayer(owner, new StateHolder(), scope);
        layer.setPosition(10, 20, IntPacking.pack(30, 40));
        Size red = new Size();
        red.paint.setColor(Color.RED);
        layer.drawInto(owner.density, LayoutDirection.Ltr, null, drawScope -> {
            // The block draws through the scope, whose canvas is the node's recording canvas.
            DrawCanvas canvas = ((LayerDrawScope) drawScope).scopeImpl.getCanvas();
            canvas.drawRect(0f, 0f, 30f, 40f, red);
            return Unit.INSTANCE;
        });
        assertEquals(null, scope.drawParams.canvas);

        Bitmap target = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        CanvasWrapper parent = new CanvasWrapper();
        parent.nativeCanvas = new DisplayListCanvas(target);
        layer.draw(parent);
        assertEquals(Color.RED, target.getPixel(15, 25));
        assertEquals(Color.RED, target.getPixel(39, 59));
        assertEquals(0, target.getPixel(41, 25));
        assertEquals(0, target.getPixel(15, 61));

        layer.setAlpha(0.5f);
        target.eraseColor(0);
        layer.draw(parent);
        assertEquals(128, Color.alpha(target.getPixel(15, 25)), 1);
    }
}
