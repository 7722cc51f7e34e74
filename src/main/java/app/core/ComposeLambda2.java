/*
 * Runs AppHelpers.renderComposerPlusMenu again with the same arguments when its restart scope is
 * invalidated.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ComposeLambda2 implements Function2 {
    private final boolean expanded;
    private final boolean canUpload;
    private final boolean canCompute;
    private final db1 onToggle;
    private final db1 onImage;
    private final db1 onFile;
    private final db1 onPod;
    private final db1 onTunnel;
    private final int changed;

    public ComposeLambda2(boolean expanded, boolean canUpload, boolean canCompute, db1 onToggle, db1 onImage, db1 onFile, db1 onPod, db1 onTunnel, int changed) {
        this.expanded = expanded;
        this.canUpload = canUpload;
        this.canCompute = canCompute;
        this.onToggle = onToggle;
        this.onImage = onImage;
        this.onFile = onFile;
        this.onPod = onPod;
        this.onTunnel = onTunnel;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        AppHelpers.renderComposerPlusMenu(expanded, canUpload, canCompute, onToggle, onImage, onFile, onPod, onTunnel, (gf0) composer, Bits.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
