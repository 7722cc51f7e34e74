/*
 * Holds one of two composable bodies, chosen by mode: a styled text block or a selector view, both
 * keyed by a captured long.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.Function;

public final class ComposableLambda extends ArityLambda implements Function2
{
    public final int mode;
    public final long timeout;
    public final Object content;
    public final Function scope;
    
    public ComposableLambda(final long timeout, final DrawPadding padding, final ContentFunction body) {
        super(2);
        this.mode = 0;
        this.timeout = timeout;
        this.content = padding;
        this.scope = body;
    }
    
    /**
     * The flags argument is ignored; the selector's flags come from a fixed orFlags call in
     * invoke.
     */
    public ComposableLambda(final long timeout, final TextStyle flowConfig, final Function2 classLabel, final int flags) {
        super(2);
        this.mode = 1;
        this.timeout = timeout;
        this.content = flowConfig;
        this.scope = classLabel;
    }
    
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (this.mode) {
            case 0: {
                final Composer composer = (Composer)p1;
                // Skips when the flags mark the call as unchanged and the composer can skip.
                if ((((Number)p2).intValue() & 0x3) == 0x2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // The text style is read from the theme at each composition, so theme changes
                    // restyle the block.
                    final TextStyle textStyle = ((AppTheme)composer.consume(StateFlowSelectorsKt.stateKey)).textStyle;
                    final ComposableBlock block = AppHelpers2.composableLambda(1327513942, new ComposableLambda2(5, (DrawPadding)this.content, (ContentFunction)this.scope), composer);
                    ChatUtils.RenderStyledText(this.timeout, textStyle, block, composer, 384);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                final Composer composer2 = (Composer)p1;
                ((Number)p2).intValue();
                final TextStyle flowConfig = (TextStyle)this.content;
                final Function2 function2 = (Function2)this.scope;
                final int flags = Bits.orFlags(49);
                ChatUtils.RenderStyledText(this.timeout, flowConfig, function2, composer2, flags);
                return UnitValue.INSTANCE;
            }
        }
    }
}
