/*
 * The drawer menu's module choice (ChatStreamParser's menu, kind 7): opens the module's route,
 * then runs the drawer callback.
 */
package app.core;

public final class TransformLambda implements Transform {
    public final int kind;
    public final Transform navigate;
    public final Supplier2 drawer;

    public TransformLambda(int kind, Transform navigate, Supplier2 drawer) {
        this.kind = kind;
        this.navigate = navigate;
        this.drawer = drawer;
    }

    @Override
    public Object transform(Object route) {
        navigate.transform(new Navigation((String) route, null, null));
        drawer.invoke();
        return UnitValue.INSTANCE;
    }
}
