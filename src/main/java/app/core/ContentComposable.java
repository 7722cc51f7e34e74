/*
 * Captures a chat message, its content state, two flags, two handlers and three suppliers. When
 * invoked with a composer, it draws them by forwarding everything to AppHelpers.ModelSheet. The
 * values are fixed at construction, so every invocation passes the same inputs.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2<Object, Object, Object> {
    public final ChatMessage descendant;
    public final ModelMode optional2;
    public final boolean optional0;
    public final boolean optional1;
    public final ob1 leading;
    public final ob1 source;
    public final db1 lhsUpdatedCallback;
    public final db1 result;
    public final db1 comparator;

    public ContentComposable(ChatMessage chatMessage, ModelMode contentState, boolean z, boolean z2, ob1 completionHandler, ob1 completionHandler2, db1 supplier2, db1 supplier22, db1 supplier23, int i) {
        this.descendant = chatMessage;
        this.optional2 = contentState;
        this.optional0 = z;
        this.optional1 = z2;
        this.leading = completionHandler;
        this.source = completionHandler2;
        this.lhsUpdatedCallback = supplier2;
        this.result = supplier22;
        this.comparator = supplier23;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        gf0 composer = (gf0) obj;
        ((Integer) obj2).intValue();
        // The flags passed on come from Bits.adjust of a fixed constant, not from the Integer
        // argument, which is only unboxed.
        int flags = Bits.adjust(102236169);
        AppHelpers.ModelSheet(this.descendant, this.optional2, this.optional0, this.optional1, this.leading, this.source, this.lhsUpdatedCallback, this.result, this.comparator, composer, flags);
        return UnitValue.INSTANCE;
    }
}
