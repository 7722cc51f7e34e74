/*
 * Composable helpers that remember transition objects across recompositions and render them.
 * rememberTransition keeps one TextHost per call site and pushes the new target to it on each
 * pass. rememberTransitionState and rememberDeferredAnimation build content bound to that host and
 * rebuild it when the host changes. renderTransition draws that content. Each remembered object is
 * paired with a callback registered through AppSupport.rememberCallback, and every remember slot
 * compares against ValueHolder.DEFAULT_ON to detect a first run.
 */
package app.core;

import java.io.Serializable;

public abstract class AnimationHelpers {

    public static final int DEFAULT_FLAGS = 0;

    static {
        // The static initializer passes an InitLambda to JsonFieldReader.lazy with LazyMode.NONE
        // and does not keep the result.
        InitLambda initializer = new InitLambda(2);
        JsonFieldReader.lazy(LazyMode.NONE, initializer);
    }

    /**
     * flags carries change state per parameter: host uses mask 6, content 48, startValue 384,
     * endValue 3072 and block 24576. The bit just above each of the last three groups (512, 4096,
     * 32768) switches its check from changed to changedInstance.
     */
    public static final void renderTransition(TextHost host, TransitionContent content, Object startValue, Object endValue, RenderBlock block, Composer composer, int flags) {
        composer.startGroup(867041821);

        int flags2;
        // Only a group the caller left at zero is filled in. Example: with flags 0, a changed host
        // sets 4 and an unchanged host sets 2.
        if ((flags & 6) == 0) {
            flags2 = flags | (composer.changed(host) ? 4 : 2);
        } else {
            flags2 = flags;
        }
        if ((flags & 48) == 0) {
            flags2 |= composer.changed(content) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            flags2 |= ((flags & 512) == 0 ? composer.changed(startValue) : composer.changedInstance(startValue)) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            flags2 |= ((flags & 4096) == 0 ? composer.changed(endValue) : composer.changedInstance(endValue)) ? 2048 : 1024;
        }
        if ((flags & 24576) == 0) {
            flags2 |= ((32768 & flags) == 0 ? composer.changed(block) : composer.changedInstance(block)) ? 16384 : 8192;
        }
        // The second argument is false only when every group holds its unchanged value (2, 16,
        // 128, 1024, 8192) and bit 0 is clear. Any change forces the content to render.
        if (composer.shouldExecute(flags2 & 1, (flags2 & 9363) != 9362)) {
            // An active host renders from both start and end values; an inactive host renders only
            // the end value.
            if (host.isActive()) {
                content.renderActive(startValue, endValue, block);
            } else {
                content.renderInactive(endValue, block);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // When the group can restart, a ScopeUpdate holding the caller's original flags is
        // attached so the same call can be replayed.
        RecomposeScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateBlock = new ScopeUpdate(host, content, startValue, endValue, block, flags, 5);
        }
    }

    public static final DeferredAnimation rememberDeferredAnimation(TextHost host, ObjectPair pair, String label, Composer composer, int flags, int defaults) {
        if ((defaults & 2) != 0) {
            label = "DeferredAnimation";
        }
        boolean changed = composer.changed(host);
        Object rememberedValue = composer.rememberedValue();
        EmptyMarker composerKt = ValueHolder.DEFAULT_ON;
        // The animation is rebuilt whenever the host changes, not only on the first run, so it
        // never stays bound to an old host.
        if (changed || rememberedValue == composerKt) {
            rememberedValue = new DeferredAnimation(host, pair, label);
            composer.updateRememberedValue(rememberedValue);
        }
        DeferredAnimation deferredAnimation = (DeferredAnimation) rememberedValue;
        boolean changedInstance = composer.changed(host) | composer.changedInstance(deferredAnimation);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance || rememberedValue2 == composerKt) {
            rememberedValue2 = new DispatchAction(0, host, deferredAnimation);
            composer.updateRememberedValue(rememberedValue2);
        }
        Transform callback = (Transform) rememberedValue2;
        AppSupport.rememberCallback(deferredAnimation, callback, composer);
        // While the host is active, the current DeferredValue, if one is set, is rendered with the
        // host transition's start and end values, each passed through valueTransform.
        if (host.isActive()) {
            DeferredValue deferredValue = (DeferredValue) deferredAnimation.state.getValue();
            if (deferredValue != null) {
                TextHost host2 = deferredAnimation.host;
                deferredValue.renderer.invoke(deferredValue.valueTransform.transform(host2.getTransition().getStart()), deferredValue.valueTransform.transform(host2.getTransition().getEnd()), (RenderBlock) deferredValue.lambdaTransform.transform(host2.getTransition()));
            }
        }
        return deferredAnimation;
    }

    public static final TransitionContent rememberTransitionState(TextHost host, Object startValue, Object endValue, RenderBlock block, ObjectPair pair, Composer composer, int flags) {
        boolean changed = composer.changed(host);
        Object rememberedValue = composer.rememberedValue();
        EmptyMarker composerKt = ValueHolder.DEFAULT_ON;
        if (changed || rememberedValue == composerKt) {
            // The settings are built inside a nested snapshot, and the finally block restores the
            // previous read observer even if transform or prepare throws.
            Snapshot snapshot = SnapshotRpc.currentSnapshot();
            Transform readObserver = snapshot != null ? snapshot.getReadObserver() : null;
            Snapshot nestedSnapshot = SnapshotRpc.nestedSnapshot(snapshot);
            try {
                RoomSettings roomSettings = (RoomSettings) pair.first.transform(endValue);
                roomSettings.prepare();
                rememberedValue = new TransitionContent(host, startValue, roomSettings, pair);
            } finally {
                SnapshotRpc.restoreReadObserver(snapshot, nestedSnapshot, readObserver);
            }
            composer.updateRememberedValue(rememberedValue);
        }
        TransitionContent transitionContent = (TransitionContent) rememberedValue;
        // Rendering runs on every pass, even when the content was reused; flags 0 makes
        // renderTransition query the composer for each argument.
        renderTransition(host, transitionContent, startValue, endValue, block, composer, 0);
        boolean changedInstance = composer.changed(host) | composer.changed(transitionContent);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance || rememberedValue2 == composerKt) {
            rememberedValue2 = new DispatchAction(1, host, transitionContent);
            composer.updateRememberedValue(rememberedValue2);
        }
        Transform callback = (Transform) rememberedValue2;
        AppSupport.rememberCallback(transitionContent, callback, composer);
        return transitionContent;
    }

    public static final TextHost rememberTransition(Serializable serializable, String label, Composer composer, int flags, int defaults) {
        if ((defaults & 2) != 0) {
            label = null;
        }
        Object rememberedValue = composer.rememberedValue();
        EmptyMarker composerKt = ValueHolder.DEFAULT_ON;
        // Unlike the other helpers, the host is created only on the first pass; later passes reuse
        // it and push the new value through update.
        if (rememberedValue == composerKt) {
            rememberedValue = new TextHost(new SerializableState(serializable), null, label);
            composer.updateRememberedValue(rememberedValue);
        }
        TextHost host = (TextHost) rememberedValue;
        host.update(serializable, composer, (flags & 14) | 48 | (flags & 8));
        Object rememberedValue2 = composer.rememberedValue();
        if (rememberedValue2 == composerKt) {
            rememberedValue2 = new ModeTransform(host, 1);
            composer.updateRememberedValue(rememberedValue2);
        }
        AppSupport.rememberCallback(host, (Transform) rememberedValue2, composer);
        return host;
    }
}
