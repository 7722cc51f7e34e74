/*
 * Holds the arguments of one of two screen renderers, chosen by mode, and forwards them when
 * invoked as a composable with its stored flags.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.Function;
import java.util.List;
import kotlin.jvm.functions.Function4;

public final class ComposableText implements Function2
{
    public final int mode;
    public final String label;
    public final List items;
    public final Object options;
    public final Object first;
    public final Function second;
    public final Function transform;
    public final Supplier2 extra;
    public final int flags;
    
    /**
     * Mode 0 keeps the title in label, items in items, selection in options, details in first and
     * the content in second.
     */
    public ComposableText(final String title, final List items, final RoomSelection selection, final RoomDetails details, final Function4 composeContent, final Transform transform, final Supplier2 supplier2, final int flags) {
        this.mode = 0;
        this.label = title;
        this.items = items;
        this.options = selection;
        this.first = details;
        this.second = composeContent;
        this.transform = transform;
        this.extra = supplier2;
        this.flags = flags;
    }
    
    /**
     * Mode 1 keeps users in items and items in options, so the shared field names do not match the
     * parameters.
     */
    public ComposableText(final List users, final List items, final String title, final Function2 onJoinPublicStream, final Function2 onSwitchRelay, final ContentFunction composeContent, final Supplier2 supplier2, final int flags) {
        this.mode = 1;
        this.items = users;
        this.options = items;
        this.label = title;
        this.first = onJoinPublicStream;
        this.second = onSwitchRelay;
        this.transform = composeContent;
        this.extra = supplier2;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Both branches ignore the incoming changed flags and always render.
        switch (this.mode) {
            case 0: {
                final RoomSelection roomSelection = (RoomSelection)this.options;
                final RoomDetails roomDetails = (RoomDetails)this.first;
                final Function4 composeContent = (Function4)this.second;
                final Transform transform = (Transform)this.transform;
                final Composer composer = (Composer)p1;
                ((Integer)p2).getClass();
                // The lowest bit is set on the stored flags before they are passed to the
                // renderer.
                final int changedFlags = Bits.orFlags(this.flags | 0x1);
                ChatUtils.RenderThreadDetail(this.label, this.items, roomSelection, roomDetails, composeContent, transform, this.extra, composer, changedFlags);
                return UnitValue.INSTANCE;
            }
            default: {
                final List peers = (List)this.options;
                final Function2 function2 = (Function2)this.first;
                final Function2 function3 = (Function2)this.second;
                final ContentFunction contentFunction = (ContentFunction)this.transform;
                final Composer composer3 = (Composer)p1;
                ((Integer)p2).intValue();
                final int n3 = Bits.orFlags(this.flags | 0x1);
                // Arguments return to their order here: users, peers, title, both callbacks,
                // content, supplier.
                CollabUtilsKt.renderCollab(this.items, peers, this.label, function2, function3, contentFunction, this.extra, composer3, n3);
                return UnitValue.INSTANCE;
            }
        }
    }
}
