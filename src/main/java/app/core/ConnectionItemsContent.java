/*
 * Renders a list of compute pods as cards, as a composable lambda with two modes chosen by kind.
 * Kind 0 wraps everything in a SurfaceContainer and passes a copy of itself, with kind 1, as the
 * container's content. Any other kind walks items, drawing a divider between neighbours and one
 * card per pod. The card type follows each pod's podKind ordinal, and the card callbacks are
 * remembered in the composer so they are rebuilt only when the action list, controller, result
 * transform or pod changes. Selection is read from the current ChatState in state on every pass.
 */
package app.core;

import java.util.ArrayList;
import java.util.Map;

public final class ConnectionItemsContent implements ContentFunction {
    /**
     * Selects the branch in invoke: 0 builds the outer container, and any other value draws the
     * item rows.
     */
    public final int kind;
    public final ArrayList items;
    public final ThemeColors itemStyle;
    /**
     * Looks up each pod's ComputeTemplate by templateId. A missing key gives null, which is passed
     * to the card as it is.
     */
    public final Map bindingsByName;
    public final ChatMessage session;
    public final AttachmentList onAction;
    public final Transform onResult;
    public final SessionController scope;
    /**
     * Timestamp given only to the timed card, which is used for pods with ordinal 1.
     */
    public final long now;
    /**
     * Holds a ChatState whose selectedPodIds set decides each card's selected flag.
     */
    public final MutableState state;
    /**
     * Captured only by the extra callback built for ordinal 2 cards.
     */
    public final MutableState eventState;

    /**
     * kind comes last in the parameter list but first in field order. The list and map are stored
     * as given, not copied.
     */
    public ConnectionItemsContent(ArrayList items, ThemeColors itemStyle, Map bindingsByName, ChatMessage session, AttachmentList onAction, Transform onResult, SessionController scope, long now, MutableState state, MutableState eventState, int kind) {
        this.kind = kind;
        this.items = items;
        this.itemStyle = itemStyle;
        this.bindingsByName = bindingsByName;
        this.session = session;
        this.onAction = onAction;
        this.onResult = onResult;
        this.scope = scope;
        this.now = now;
        this.state = state;
        this.eventState = eventState;
    }

    @Override // app.core.ContentFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                RowScopeHolder rowScope = (RowScopeHolder) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // The getClass call only dereferences the scope, so a null scope fails here before
                // anything is composed.
                rowScope.getClass();
                // When shouldExecute says the body need not run, skipToGroupEnd keeps the earlier
                // output instead of rebuilding it.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // The nested instance carries the same fields with kind 1, so the container's
                    // content runs the default branch below. composableLambda ties it to the
                    // composer under a fixed key.
                    AppComponents.SurfaceContainer(null, Assertions2.composableLambda(-694309431, new ConnectionItemsContent(this.items, this.itemStyle, this.bindingsByName, this.session, this.onAction, this.onResult, this.scope, this.now, this.state, this.eventState, 1), composer), composer, 24576, 15);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            default:
                DefaultHolder defaultHolder = (DefaultHolder) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                defaultHolder.getClass();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    ArrayList itemList = this.items;
                    int size = itemList.size();
                    // index counts pods for divider placement and position walks the list. Both
                    // advance once per pod, so they stay equal.
                    int index = 0;
                    int position = 0;
                    while (position < size) {
                        Object next = itemList.get(position);
                        position++;
                        int nextIndex = index + 1;
                        // Stops with an overflow error if index has wrapped negative, which can
                        // only happen past Integer.MAX_VALUE items.
                        if (index < 0) {
                            Equality.throwIndexOverflow();
                            throw null;
                        }
                        ComputePod computePod = (ComputePod) next;
                        // Dividers go only between items. For three pods, index 0 draws none and
                        // indexes 1 and 2 each draw one above their card, giving two. Both
                        // branches open and close a group under distinct keys, so the composer can
                        // tell the two shapes apart.
                        if (index > 0) {
                            composer2.startReplaceableGroup(1202965186);
                            ColorUtils.Divider(null, 1.0f, this.itemStyle.dividerColor, composer2, 48, 1);
                        } else {
                            composer2.startReplaceableGroup(-1362721470);
                        }
                        composer2.endReplaceableGroup(false);
                        ComputeTemplate computeTemplate = (ComputeTemplate) this.bindingsByName.get(computePod.templateId);
                        // The state value is re-read for each pod, so a selection change shows on
                        // the next pass.
                        boolean contains = ((ChatState) this.state.getValue()).selectedPodIds.contains(computePod.podId);
                        int ordinal = computePod.podKind.ordinal();
                        AttachmentList attachmentList = this.onAction;
                        SessionController sessionController = this.scope;
                        EmptyMarker emptyMarker = ValueHolder.DEFAULT_ON;
                        // Ordinal 0 draws a basic card. The card is marked current when the
                        // session's modelId equals the pod's publicModelId; with no session, the
                        // comparison is made against null.
                        if (ordinal == 0) {
                            composer2.startReplaceableGroup(1202977055);
                            ChatMessage chatMessage = this.session;
                            boolean isCurrentModel = Equality.equal(chatMessage != null ? chatMessage.modelId : null, computePod.publicModelId);
                            boolean attachmentChanged = composer2.changedInstance(attachmentList);
                            Transform transform = this.onResult;
                            // A callback is rebuilt when any value it captures has changed or
                            // nothing was stored yet (emptyMarker). Otherwise the stored instance
                            // is reused, so the card receives the same callback object across
                            // passes.
                            boolean changed = attachmentChanged | composer2.changed(transform) | composer2.changedInstance(computePod);
                            // rememberedValue reads the composer's slots in call order, so each
                            // branch must keep its remember blocks in the same order on every
                            // pass.
                            Object rememberedValue = composer2.rememberedValue();
                            if (changed || rememberedValue == emptyMarker) {
                                rememberedValue = new ActionTask2(10, attachmentList, transform, computePod);
                                composer2.updateRememberedValue(rememberedValue);
                            }
                            Supplier2 supplier2 = (Supplier2) rememberedValue;
                            boolean changed2 = composer2.changedInstance(attachmentList) | composer2.changedInstance(sessionController) | composer2.changedInstance(computePod);
                            Object rememberedValue2 = composer2.rememberedValue();
                            if (changed2 || rememberedValue2 == emptyMarker) {
                                // The last argument of SessionActionTask selects its action. Codes
                                // 0 to 7 are spread over the three card types, and each code is
                                // used once.
                                rememberedValue2 = new SessionActionTask(attachmentList, sessionController, computePod, 0);
                                composer2.updateRememberedValue(rememberedValue2);
                            }
                            Supplier2 supplier22 = (Supplier2) rememberedValue2;
                            boolean changed3 = composer2.changedInstance(attachmentList) | composer2.changedInstance(sessionController) | composer2.changedInstance(computePod);
                            Object rememberedValue3 = composer2.rememberedValue();
                            if (changed3 || rememberedValue3 == emptyMarker) {
                                rememberedValue3 = new SessionActionTask(attachmentList, sessionController, computePod, 1);
                                composer2.updateRememberedValue(rememberedValue3);
                            }
                            ComposeUi.PodCardBasic(computePod, computeTemplate, isCurrentModel, contains, supplier2, supplier22, (Supplier2) rememberedValue3, composer2, 0);
                            composer2.endReplaceableGroup(false);
                        } else if (ordinal == 1) {
                            composer2.startReplaceableGroup(1203002713);
                            boolean changed = composer2.changedInstance(attachmentList) | composer2.changedInstance(sessionController) | composer2.changedInstance(computePod);
                            Object rememberedValue4 = composer2.rememberedValue();
                            if (changed || rememberedValue4 == emptyMarker) {
                                rememberedValue4 = new SessionActionTask(attachmentList, sessionController, computePod, 2);
                                composer2.updateRememberedValue(rememberedValue4);
                            }
                            Supplier2 supplier23 = (Supplier2) rememberedValue4;
                            boolean changed2 = composer2.changedInstance(attachmentList) | composer2.changedInstance(sessionController) | composer2.changedInstance(computePod);
                            Object rememberedValue5 = composer2.rememberedValue();
                            if (changed2 || rememberedValue5 == emptyMarker) {
                                rememberedValue5 = new SessionActionTask(attachmentList, sessionController, computePod, 3);
                                composer2.updateRememberedValue(rememberedValue5);
                            }
                            Supplier2 supplier24 = (Supplier2) rememberedValue5;
                            boolean changed3 = composer2.changedInstance(attachmentList) | composer2.changedInstance(sessionController) | composer2.changedInstance(computePod);
                            Object rememberedValue6 = composer2.rememberedValue();
                            if (changed3 || rememberedValue6 == emptyMarker) {
                                rememberedValue6 = new SessionActionTask(attachmentList, sessionController, computePod, 4);
                                composer2.updateRememberedValue(rememberedValue6);
                            }
                            Supplier2 supplier25 = (Supplier2) rememberedValue6;
                            ComposeUi.PodCardTimed(computePod, computeTemplate, this.now, contains, supplier23, supplier24, supplier25, composer2, 0);
                            composer2.endReplaceableGroup(false);
                        } else if (ordinal != 2) {
                            composer2.startReplaceableGroup(1202975919);
                            composer2.endReplaceableGroup(false);
                            Errors.unreachable();
                            return null;
                        } else {
                            // Ordinal 2 draws the full card with codes 5 to 7, plus a fourth
                            // callback that also captures eventState.
                            composer2.startReplaceableGroup(1203027310);
                            boolean changed = composer2.changedInstance(attachmentList) | composer2.changedInstance(sessionController) | composer2.changedInstance(computePod);
                            Object rememberedValue7 = composer2.rememberedValue();
                            if (changed || rememberedValue7 == emptyMarker) {
                                rememberedValue7 = new SessionActionTask(attachmentList, sessionController, computePod, 5);
                                composer2.updateRememberedValue(rememberedValue7);
                            }
                            Supplier2 supplier26 = (Supplier2) rememberedValue7;
                            boolean changed2 = composer2.changedInstance(attachmentList) | composer2.changedInstance(sessionController) | composer2.changedInstance(computePod);
                            Object rememberedValue8 = composer2.rememberedValue();
                            if (changed2 || rememberedValue8 == emptyMarker) {
                                rememberedValue8 = new SessionActionTask(attachmentList, sessionController, computePod, 6);
                                composer2.updateRememberedValue(rememberedValue8);
                            }
                            Supplier2 supplier27 = (Supplier2) rememberedValue8;
                            boolean changed3 = composer2.changedInstance(attachmentList) | composer2.changedInstance(sessionController) | composer2.changedInstance(computePod);
                            Object rememberedValue9 = composer2.rememberedValue();
                            if (changed3 || rememberedValue9 == emptyMarker) {
                                rememberedValue9 = new SessionActionTask(attachmentList, sessionController, computePod, 7);
                                composer2.updateRememberedValue(rememberedValue9);
                            }
                            Supplier2 supplier28 = (Supplier2) rememberedValue9;
                            // This callback is keyed only on onAction and the pod. eventState is
                            // not compared, so a new eventState instance alone does not rebuild
                            // it.
                            boolean changed4 = composer2.changedInstance(attachmentList) | composer2.changedInstance(computePod);
                            Object rememberedValue10 = composer2.rememberedValue();
                            if (changed4 || rememberedValue10 == emptyMarker) {
                                rememberedValue10 = new ActionTask2(11, attachmentList, computePod, this.eventState);
                                composer2.updateRememberedValue(rememberedValue10);
                            }
                            ComposeUi.PodCard(computePod, computeTemplate, contains, supplier26, supplier27, supplier28, (Supplier2) rememberedValue10, composer2, 0);
                            composer2.endReplaceableGroup(false);
                        }
                        // The index is advanced only after the card is drawn, so the divider check
                        // on the next pod sees this pod counted.
                        index = nextIndex;
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unitValue;
        }
    }
}
