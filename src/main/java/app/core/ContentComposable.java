/*
 * Captures a chat message, its content state, two flags, two handlers and three suppliers. When
 * invoked with a composer, it draws them by forwarding everything to AppHelpers.ModelSheet. The
 * values are fixed at construction, so every invocation passes the same inputs.
 */
package app.core;

public final class ContentComposable implements BinaryFunction {
    public final ChatMessage descendant;
    public final ContentState optional2;
    public final boolean optional0;
    public final boolean optional1;
    public final CompletionHandler leading;
    public final CompletionHandler source;
    public final Supplier2 lhsUpdatedCallback;
    public final Supplier2 result;
    public final Supplier2 comparator;

    public ContentComposable(ChatMessage chatMessage, ContentState contentState, boolean z, boolean z2, CompletionHandler completionHandler, CompletionHandler completionHandler2, Supplier2 supplier2, Supplier2 supplier22, Supplier2 supplier23, int i) {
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
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        // The flags passed on come from Bits.adjust of a fixed constant, not from the Integer
        // argument, which is only unboxed.
        int flags = Bits.adjust(102236169);
        AppHelpers.ModelSheet(this.descendant, this.optional2, this.optional0, this.optional1, this.leading, this.source, this.lhsUpdatedCallback, this.result, this.comparator, composer, flags);
        return UnitValue.INSTANCE;
    }
}
