/*
 * Layout node that measures its child with the given constraints and reports the child's size
 * together with the `rulers` built from the current `insets`.
 */
package app.core;

public final class WindowInsetsRulerNode extends y72 implements av1, qy3 {
    public oo1 insets;
    public final sg rulers;

    public WindowInsetsRulerNode(oo1 oo1Var) {
        this.insets = oo1Var;
        this.rulers = new sg(16, this, oo1Var);
    }

    @Override
    public final a52 a(ResourceFactory resourceFactory, u42 measurable, long j) {
        pm2 placeableC = measurable.c(j);
        // Width and height come straight from the measured placeable, so this node adds no size of
        // its own.
        return resourceFactory.create(placeableC.J, placeableC.K, EmptyMap.INSTANCE, this.rulers, new PlacementLambda((Placeable) placeableC, 5));
    }

    @Override
    public final Object v() {
        return "androidx.compose.ui.layout.WindowInsetsRulers";
    }
}
