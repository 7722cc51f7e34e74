/*
 * Stand-in for the app's icon set built the way Compose's materialIcon builds one: a 24 by 24
 * image whose path the given PathBuilder block draws, stroked (2 units, round) and filled in the
 * content colour that Icon tints it with.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

public final class Icons {
    // The plan badge icon: a plain solid diamond.
    public static final Lazy PLAN_STATE = LazyKt.lazy(() -> build("Plan", path -> {
        ((PathBuilder) path).moveTo(12f, 3f).lineTo(21f, 12f).lineTo(12f, 21f).lineTo(3f, 12f).close();
        return kotlin.Unit.INSTANCE;
    }));

    private Icons() {
    }

    public static VectorIcon build(String name, Function1 path) {
        ImageVectorBuilder builder = new ImageVectorBuilder(name, 24f, 24f, 24f, 24f, Colors.UNSPECIFIED, 0, false, 0);
        PathBuilder nodes = new PathBuilder();
        path.invoke(nodes);
        SolidBrush black = new SolidBrush(Colors.BLACK);
        builder.paths.add(new ImageVector.VectorPath(nodes.a, black, black, 1f, 2f, 0));
        return builder.build();
    }

    public static VectorIcon icon(String name, Function1 path) {
        return build(name, path);
    }
}
