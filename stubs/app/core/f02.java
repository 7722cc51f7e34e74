/*
 * Stand-in for Compose material's Scaffold (g) under its shrunk name, and for the orientation
 * independent constraints of rows and columns (t). The scaffold fills the constraints with its
 * container colour; the top bar takes the top, the bottom bar the bottom, the content the height
 * between them (so it gets no padding), and the snackbar host and the floating action button sit
 * above the bottom bar, the button at the end (or centred, position 1) 16 dp in.
 * Default bits: 1 modifier, 2 top bar, 4 bottom bar, 8 snackbar host, 16 button, 32 its position,
 * 64 container colour, 128 content colour, 256 insets.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function2;

public final class f02 {
    private f02() {
    }

    public static void g(z72 modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton,
            int fabPosition, long containerColor, long contentColor, m64 insets, Object content, Composer composer,
            int changed, int defaults) {
        composer.startReplaceGroup(-1219521777);
        long ambient = ((za0) composer.consume(mi0.a)).a;
        long container = (defaults & 64) != 0 || containerColor == 0L ? Colors.TRANSPARENT : containerColor;
        long onContainer = (defaults & 128) != 0 || !Colors.isSpecified(contentColor) || contentColor == 0L ? ambient : contentColor;
        boolean centred = (defaults & 32) == 0 && fabPosition == 1;
        Object[] slots = {(defaults & 2) != 0 ? null : topBar, content, (defaults & 4) != 0 ? null : bottomBar,
                (defaults & 8) != 0 ? null : snackbarHost, (defaults & 16) != 0 ? null : floatingActionButton};
        Surfaces.render(null, (defaults & 1) != 0 ? null : modifier, true, null, container, onContainer, null, (Function2) (c, ch) -> {
            Composer c1 = (Composer) c;
            Layouts.layout(c1, EmptyModifier.INSTANCE, (scope, measurables, constraints) -> measure(scope, measurables, constraints, centred),
                    (Function2) (c2, ch2) -> {
                Composer c3 = (Composer) c2;
                for (int i = 0; i < slots.length; i++) {
                    Object slot = slots[i];
                    boolean body = i == 1;
                    Layouts.layout(c3, EmptyModifier.INSTANCE, SpecStyle.of(Alignment.TOP_START, body), (Function2) (c4, ch4) -> {
                        if (body && slot instanceof kotlin.jvm.functions.Function3) {
                            ((kotlin.jvm.functions.Function3) slot).invoke(new DrawPadding(0f, 0f, 0f, 0f), c4, 0);
                        } else if (slot != null) {
                            LayoutScopes.invoke(slot, (Composer) c4);
                        }
                        return UnitValue.INSTANCE;
                    });
                }
                return UnitValue.INSTANCE;
            });
            return UnitValue.INSTANCE;
        }, composer);
        composer.endReplaceGroup();
    }

    static MeasureResult measure(ResourceFactory scope, List measurables, long constraints, boolean centred) {
        int width = Constraints.maxWidth(constraints) != Constraints.INFINITY ? Constraints.maxWidth(constraints) : Constraints.minWidth(constraints);
        int height = Constraints.maxHeight(constraints) != Constraints.INFINITY ? Constraints.maxHeight(constraints) : Constraints.minHeight(constraints);
        long loose = Constraints.of(0, width, 0, height);
        Placeable top = ((Measurable) measurables.get(0)).measure(loose);
        Placeable bottom = ((Measurable) measurables.get(2)).measure(loose);
        Placeable snackbar = ((Measurable) measurables.get(3)).measure(loose);
        Placeable fab = ((Measurable) measurables.get(4)).measure(loose);
        int bodyHeight = Math.max(0, height - top.height - bottom.height);
        Placeable body = ((Measurable) measurables.get(1)).measure(Constraints.fixed(width, bodyHeight));
        int inset = Math.round(16f * scope.getDensity());
        return scope.createDefault(width, height, null, placement -> {
            Layout2 p = (Layout2) placement;
            Layout2.place(p, top, 0L);
            Layout2.place(p, body, IntPacking.pack(0, top.height));
            Layout2.place(p, bottom, IntPacking.pack(0, height - bottom.height));
            int above = height - bottom.height;
            Layout2.place(p, snackbar, IntPacking.pack((width - snackbar.width) / 2, above - snackbar.height));
            int fabX = centred ? (width - fab.width) / 2 : width - fab.width - inset;
            int snackbarGap = snackbar.height > 0 ? snackbar.height : 0;
            Layout2.place(p, fab, IntPacking.pack(fabX, above - snackbarGap - fab.height - (fab.height > 0 ? inset : 0)));
            return UnitValue.INSTANCE;
        });
    }

    /** Constraints as (main axis, cross axis) for the orientation: a vertical one swaps the axes. */
    public static long t(long constraints, xv1 orientation) {
        if (orientation == xv1.Horizontal) {
            return constraints;
        }
        return Constraints.of(Constraints.minHeight(constraints), Constraints.maxHeight(constraints),
                Constraints.minWidth(constraints), Constraints.maxWidth(constraints));
    }
}
