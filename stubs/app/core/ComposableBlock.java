/*
 * Stand-in for the Compose runtime's ComposableLambdaImpl: a composable lambda kept in a
 * composition under its key. Each call runs the wrapped body in a restart group of its own, so it
 * can run again alone; when a later pass hands it a new body (with other captured values), the
 * places that called it are run again. It is called with the composer and changed flags last,
 * after up to three other arguments (render is the four-argument call by another name).
 * ComposableContent and ContentBlock extend it; remember makes ContentBlocks.
 */
package app.core;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public class ComposableBlock implements Function2, Function3, Function4, Function5, ContentFunction {
    public final int key;
    public final boolean tracked;
    Object block;
    private final ArrayList<RecomposeScope> scopes = new ArrayList<>();

    public ComposableBlock(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }

    // Takes the body of a later pass; if it is another one, every caller runs again.
    public final void update(Object block) {
        if (this.block != block) {
            this.block = block;
            if (tracked) {
                for (RecomposeScope scope : new ArrayList<>(scopes)) {
                    scope.invalidate();
                }
            }
        }
    }

    private Composer begin(Object composer) {
        Composer c = ((Composer) composer).startRestartGroup(key);
        RecomposeScope scope = c.currentScope();
        if (tracked && scope != null && !scopes.contains(scope)) {
            scopes.removeIf(s -> s.released);
            scopes.add(scope);
        }
        return c;
    }

    private void end(Composer c, Function2 restart) {
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope = restart;
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = begin(composer);
        Object result = ((Function2) block).invoke(c, changed);
        end(c, (c2, f) -> invoke(c2, ((Integer) changed) | 1));
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object composer, Object changed) {
        Composer c = begin(composer);
        Object result = ((Function3) block).invoke(p1, c, changed);
        end(c, (c2, f) -> invoke(p1, c2, ((Integer) changed) | 1));
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object composer, Object changed) {
        Composer c = begin(composer);
        Object result = ((Function4) block).invoke(p1, p2, c, changed);
        end(c, (c2, f) -> invoke(p1, p2, c2, ((Integer) changed) | 1));
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
        Composer c = begin(composer);
        Object result = ((Function5) block).invoke(p1, p2, p3, c, changed);
        end(c, (c2, f) -> invoke(p1, p2, p3, c2, ((Integer) changed) | 1));
        return result;
    }

    public final Object compose(Object composer, Object changed) {
        return invoke(composer, changed);
    }

    public final Object render(Object p1, Object p2, Object composer, int changed) {
        return invoke(p1, p2, composer, changed);
    }

    // The lambda kept at this place of the composition under key, holding the given body.
    public static ContentBlock remember(int key, Object block, Composer composer) {
        composer.startReplaceGroup(key);
        Object kept = composer.rememberedValue();
        ContentBlock lambda;
        if (kept == Composer.EMPTY) {
            lambda = new ContentBlock(key, block, true);
            composer.updateRememberedValue(lambda);
        } else {
            lambda = (ContentBlock) kept;
            lambda.update(block);
        }
        composer.endReplaceGroup();
        return lambda;
    }
}
