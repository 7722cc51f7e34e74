/*
 * The layer a drop-down menu is drawn in (ChatUtils.RenderDropDownMenu): scaled and faded by the
 * menu's running transition from the transform origin kept in originState. Where animations do
 * not run (the inspection flag), the layer shows the target state at once.
 */
package app.core;

public final class MenuLayerBlock implements Transform {
    public final boolean inspecting;
    public final TransitionStateHolder menuState;
    public final MutableState originState;
    public final TransitionContent scale;
    public final TransitionContent alpha;

    public MenuLayerBlock(boolean inspecting, TransitionStateHolder menuState, MutableState originState, TransitionContent scale,
            TransitionContent alpha) {
        this.inspecting = inspecting;
        this.menuState = menuState;
        this.originState = originState;
        this.scale = scale;
        this.alpha = alpha;
    }

    @Override
    public Object transform(Object scopeArg) {
        LayerScope scope = (LayerScope) scopeArg;
        boolean shown = Boolean.TRUE.equals(menuState.targetState.getValue());
        float scaleValue = inspecting ? (shown ? 1.0f : 0.8f) : (Float) scale.getValue();
        scope.setScaleX(scaleValue);
        scope.setScaleY(scaleValue);
        scope.setAlpha(inspecting ? (shown ? 1.0f : 0.0f) : (Float) alpha.getValue());
        scope.setTransformOrigin((Long) originState.getValue());
        return UnitValue.INSTANCE;
    }
}
