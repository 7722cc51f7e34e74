/*
 * Holds two composable lambdas in one class, chosen by index. The (List, ThemeColors) constructor
 * gives index 0, which lists conversation messages. The (ThemeColors, List) constructor gives
 * index 1, a scrollable sheet with a title. Index 1 nests index 0 by creating a new instance over
 * the same list and colors and passing it to Containers.wrap, so the sheet's body is the message
 * list. Both emit layout nodes in the same order: start the node, create or reuse it, set its
 * measure policy, locals, composite hash and modifier, then close it with endGroup(true).
 */
package app.core;

import com.torderel.app.R;

import java.util.Iterator;
import java.util.List;

public final class ConversationComposable implements ContentFunction {
    public final int index;
    public final List items;
    public final ThemeColors colors;

    public ConversationComposable(List list, ThemeColors themeColors) {
        this.index = 0;
        this.items = list;
        this.colors = themeColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.index;
        UnitValue unit = UnitValue.INSTANCE;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        List list = this.items;
        ThemeColors colors = this.colors;
        switch (i) {
            case 0: {
                ColumnScopeHolder column = (ColumnScopeHolder) obj;
                UiComposer composer = (UiComposer) obj2;
                int flags = (Integer) obj3;
                column.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // The list is cut through ListOps.takeItems with a count of 6 before
                    // rendering; position counts the items shown so far.
                    Iterator iterator = ListOps.takeItems(6, list).iterator();
                    int position = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextPosition = position + 1;
                        // position goes negative only on int overflow; that case goes to
                        // throwIndexOverflow, and the throw after it ensures the loop never
                        // continues past it.
                        if (position < 0) {
                            Equality.throwIndexOverflow();
                            throw null;
                        }
                        MessageEntry item = (MessageEntry) next;
                        // Separate every message after the first with a divider.
                        if (position > 0) {
                            // Each branch opens a replace group under its own key, so the composer
                            // keeps the divider and no-divider cases in separate slots when an
                            // item's position changes.
                            composer.startReplaceGroup(-273173943);
                            Dividers.horizontal(null, 0.0F, colors.dividerColor, composer, 0, 3);
                        } else {
                            composer.startReplaceGroup(121588489);
                        }
                        composer.endGroup(false);
                        UiModifier padded = androidx.compose.foundation.layout.c.j(modifier, 14.0F, 10.0F);
                        // Each message becomes its own column node with 2 units between its
                        // children, holding the role label above the preview.
                        ColumnPolicy policy = ColumnLayout.measurePolicy(new SpacedArrangement(2.0F, new AlignmentSpec(1, (byte) 0)), Alignments.start, composer, 6);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap locals = composer.currentLocals();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, padded);
                        ComposeNodesHolder.Companion.getClass();
                        NodeConstructor constructor = NodeSetters.constructor;
                        composer.startNode();
                        // A new node is created only while the composer is inserting; on
                        // recomposition the existing node is reused and only its properties are
                        // set again.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(policy, composer, NodeSetters.setMeasurePolicy);
                        NodeUpdater.set(locals, composer, NodeSetters.setLocals);
                        HashSetter hashSetter = NodeSetters.setCompositeHash;
                        // The composite hash is written only on insertion or when it differs from
                        // the remembered value.
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hashCode)) {
                            ComposerUtil.applyCompositeHash(hashCode, composer, hashCode, hashSetter);
                        }
                        NodeUpdater.set(materialized, composer, NodeSetters.setModifier);
                        // Messages whose role is USER get the conversation_you label, and every
                        // other role gets conversation_assistant.
                        String role = ChatUtils.getStringResource(item.message.role == MessageRole.USER ? R.string.conversation_you
                                : R.string.conversation_assistant, composer);
                        LocalKey typographyKey = TypographyLocals.typography;
                        TextStyleSpec roleStyle = ((TextStyles) composer.consume(typographyKey)).roleStyle;
                        TextFieldInternals.BasicField(role, null, colors.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, roleStyle, composer, 0, 0, 65530);
                        String content = item.message.text;
                        StringBuilder builder = new StringBuilder();
                        // The message text is passed code point by code point through
                        // CodePointAppender into a StringBuilder before it is shortened.
                        content.codePoints().forEach(new CodePointAppender(1, builder));
                        // The preview keeps at most 140 characters of the rebuilt text.
                        String preview = EncodingUtil.take(builder.toString(), 140);
                        TextStyleSpec previewStyle = ((TextStyles) composer.consume(typographyKey)).previewStyle;
                        TextFieldInternals.BasicField(preview, null, colors.secondaryText, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, previewStyle, composer, 0, 3120, 55290);
                        // endGroup(true) closes the node opened for this message before the next
                        // item starts.
                        composer.endGroup(true);
                        position = nextPosition;
                    }
                } else {
                    // When shouldExecute returns false, the whole list is skipped and no node is
                    // touched.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ColumnScopeHolder column = (ColumnScopeHolder) obj;
                UiComposer composer = (UiComposer) obj2;
                int flags = (Integer) obj3;
                column.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // The scroll position comes from rememberScrollState, so it is held by the
                    // composer across recompositions of the sheet.
                    UiModifier sheetModifier = androidx.compose.foundation.layout.c.m(androidx.compose.foundation.layout.c.k(WindowInsetsModifiers.navigationBarsPadding(Scrolling.verticalScroll(androidx.compose.foundation.layout.d.e(modifier,
                            1.0F), Scrolling.rememberScrollState(composer), true)), 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 24.0F, 7);
                    // Sheet children are spaced 10 units apart, wider than the 2 used inside each
                    // message.
                    ColumnPolicy policy = ColumnLayout.measurePolicy(new SpacedArrangement(10.0F, new AlignmentSpec(1, (byte) 0)), Alignments.start, composer, 6);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, sheetModifier);
                    ComposeNodesHolder.Companion.getClass();
                    NodeConstructor constructor = NodeSetters.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(policy, composer, NodeSetters.setMeasurePolicy);
                    NodeUpdater.set(locals, composer, NodeSetters.setLocals);
                    HashSetter hashSetter = NodeSetters.setCompositeHash;
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), hashCode)) {
                        ComposerUtil.applyCompositeHash(hashCode, composer, hashCode, hashSetter);
                    }
                    NodeUpdater.set(materialized, composer, NodeSetters.setModifier);
                    String title = ChatUtils.getStringResource(R.string.home_sources_sheet_title, composer);
                    TextStyleSpec titleStyle = ((TextStyles) composer.consume(TypographyLocals.typography)).titleStyle;
                    TextFieldInternals.BasicField(title, null, colors.titleText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530);
                    // The nested list reuses this instance's list and colors, and
                    // ComposableLambdas.create wraps it under a fixed key before Containers.wrap
                    // renders it.
                    Containers.wrap(null, ComposableLambdas.create(1422568251, new ConversationComposable(list, colors), composer), composer, 24576, 15);
                    composer.endGroup(true);
                } else {
                    // When shouldExecute returns false, the sheet, its title and the nested list
                    // are all skipped.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    public ConversationComposable(ThemeColors themeColors, List list) {
        this.index = 1;
        this.colors = themeColors;
        this.items = list;
    }
}
