/*
 * Keeps a DefaultIcon collection in step with a stream of Holder3 interaction events. Start events
 * are added as they arrive. End events remove the earlier event they point back to through their
 * delegate or origin field. The mode given at construction decides which event types are
 * recognised, and every call returns UnitValue.INSTANCE without suspending on the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ItemListCollector implements FlowCollector {
    /**
     * Chooses the branch in collect: 0 recognises seven event types, and any other value
     * recognises ten.
     */
    public final int mode;
    public final DefaultIcon items;

    public ItemListCollector(DefaultIcon defaultIcon, int i) {
        this.mode = i;
        this.items = defaultIcon;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        int i = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        DefaultIcon defaultIcon = this.items;
        switch (i) {
            case 0:
                // Mode 0 adds EmptyCallback, PlaceholderState and SizeValue events. For
                // HostWrapper, DelegatingSource, QuoteAccepted and QuoteRejected it removes the
                // referenced event; for example, a QuoteRejected whose origin is an earlier
                // SizeValue drops that SizeValue from items.
                Holder3 interaction = (Holder3) obj;
                if (interaction instanceof EmptyCallback) {
                    defaultIcon.add(interaction);
                } else if (interaction instanceof HostWrapper) {
                    defaultIcon.remove(((HostWrapper) interaction).delegate);
                } else if (interaction instanceof PlaceholderState) {
                    defaultIcon.add(interaction);
                } else if (interaction instanceof DelegatingSource) {
                    defaultIcon.remove(((DelegatingSource) interaction).delegate);
                } else if (interaction instanceof SizeValue) {
                    defaultIcon.add(interaction);
                } else if (interaction instanceof QuoteAccepted) {
                    defaultIcon.remove(((QuoteAccepted) interaction).origin);
                } else if (interaction instanceof QuoteRejected) {
                    defaultIcon.remove(((QuoteRejected) interaction).origin);
                }
                return unitValue;
            case 1:
                Holder3 interaction1 = (Holder3) obj;
                if (interaction1 instanceof EmptyCallback) {
                    defaultIcon.add(interaction1);
                } else if (interaction1 instanceof HostWrapper) {
                    defaultIcon.remove(((HostWrapper) interaction1).delegate);
                } else if (interaction1 instanceof PlaceholderState) {
                    defaultIcon.add(interaction1);
                } else if (interaction1 instanceof DelegatingSource) {
                    defaultIcon.remove(((DelegatingSource) interaction1).delegate);
                } else if (interaction1 instanceof SizeValue) {
                    defaultIcon.add(interaction1);
                } else if (interaction1 instanceof QuoteAccepted) {
                    defaultIcon.remove(((QuoteAccepted) interaction1).origin);
                } else if (interaction1 instanceof QuoteRejected) {
                    defaultIcon.remove(((QuoteRejected) interaction1).origin);
                } else if (interaction1 instanceof Delegate) {
                    defaultIcon.add(interaction1);
                } else if (interaction1 instanceof DelegateRelease) {
                    defaultIcon.remove(((DelegateRelease) interaction1).origin);
                } else if (interaction1 instanceof RefWrapper) {
                    defaultIcon.remove(((RefWrapper) interaction1).delegate);
                }
                return unitValue;
            default:
                // Every mode other than 0 and 1 runs the same ten-type chain as mode 1, so mode 2
                // and mode 1 give identical results.
                Holder3 interaction2 = (Holder3) obj;
                if (interaction2 instanceof EmptyCallback) {
                    defaultIcon.add(interaction2);
                } else if (interaction2 instanceof HostWrapper) {
                    defaultIcon.remove(((HostWrapper) interaction2).delegate);
                } else if (interaction2 instanceof PlaceholderState) {
                    defaultIcon.add(interaction2);
                } else if (interaction2 instanceof DelegatingSource) {
                    defaultIcon.remove(((DelegatingSource) interaction2).delegate);
                } else if (interaction2 instanceof SizeValue) {
                    defaultIcon.add(interaction2);
                } else if (interaction2 instanceof QuoteAccepted) {
                    defaultIcon.remove(((QuoteAccepted) interaction2).origin);
                } else if (interaction2 instanceof QuoteRejected) {
                    defaultIcon.remove(((QuoteRejected) interaction2).origin);
                } else if (interaction2 instanceof Delegate) {
                    defaultIcon.add(interaction2);
                } else if (interaction2 instanceof DelegateRelease) {
                    defaultIcon.remove(((DelegateRelease) interaction2).origin);
                } else if (interaction2 instanceof RefWrapper) {
                    defaultIcon.remove(((RefWrapper) interaction2).delegate);
                }
                return unitValue;
        }
    }
}
