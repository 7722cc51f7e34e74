/*
 * Supplies twelve fixed composable items plus a fallback header, chosen by the kind given at
 * construction. The items are labels for photos, files and knowledge, delete and stop, the
 * matching icons, and cancel and refresh icons; the fallback shows a shield icon over the app
 * name. Every branch casts its two arguments to a Composer and an Integer change mask, emits only
 * when the composer says to, and otherwise skips its group. Colours come from the captured
 * ThemeColors: content for neutral items, danger for destructive ones, and muted for the close and
 * refresh icons.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import com.torderel.app.R;

public final class HomeSectionContent implements Function2 {
    /**
     * Picks the branch in invoke; 0 to 11 select a fixed item, and any other value, including a
     * negative one, draws the header.
     */
    public final int kind;
    /**
     * Final and read on every call, so one instance always draws with the palette it was built
     * with.
     */
    public final ThemeColors palette;

    public HomeSectionContent(ThemeColors themeColors, int kind) {
        this.kind = kind;
        this.palette = themeColors;
    }

    /**
     * The composition calls this with the composer and the change mask; every branch returns
     * UnitValue.INSTANCE, whether it emitted content or skipped.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        Modifier modifier = Modifier.EMPTY;
        ThemeColors themeColors = this.palette;
        // Cases 0, 2 and 4 draw labels and the odd case after each draws the matching icon, so
        // kind 1 is the photos icon that pairs with the photos label of kind 0.
        switch (i) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                // The low bit of changed, and whether changed & 3 differs from 2, decide whether
                // to emit; for example changed = 2 passes 0 and false, while changed = 3 passes 1
                // and true.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.home_plus_photos, composer), null, themeColors.content, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    // Tells the composer to move past this group without emitting anything new.
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Icon for the photos item, drawn with a null content description in the
                    // content colour, unlike the close and refresh icons.
                    Icon2.draw((ImageVector) Icons.photo.getValue(), null, androidx.compose.foundation.layout.d.m(modifier, 18.0f), themeColors.content, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.home_plus_files, composer), null, themeColors.content, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Icon2.draw((ImageVector) Icons.file.getValue(), null, androidx.compose.foundation.layout.d.m(modifier, 18.0f), themeColors.content, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.home_plus_knowledge, composer), null, themeColors.content, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Icon2.draw((ImageVector) Icons.knowledge.getValue(), null, androidx.compose.foundation.layout.d.m(modifier, 18.0f), themeColors.content, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Uses danger instead of content, as do the stop label and the destructive
                    // icon.
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.ai_thread_delete, composer), null, themeColors.danger, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 7: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // This icon carries the cancel string as its content description and is drawn
                    // in the muted colour.
                    Icon2.draw((ImageVector) Icons.close.getValue(), ChatUtils.getStringResource(R.string.action_cancel, composer), androidx.compose.foundation.layout.d.m(modifier, 18.0f), themeColors.muted, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 8: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextFieldInternals.BasicField(ChatUtils.getStringResource(R.string.stop_action, composer), null, themeColors.danger, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 9: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Icon2.draw((ImageVector) Icons.destructive.getValue(), null, androidx.compose.foundation.layout.d.m(modifier, 18.0f), themeColors.danger, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 10: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The refresh icon is described with the balance-refresh string rather than a
                    // generic label.
                    Icon2.draw((ImageVector) Icons.refresh.getValue(), ChatUtils.getStringResource(R.string.account_refresh_balance, composer), androidx.compose.foundation.layout.d.m(modifier, 18.0f), themeColors.muted, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 11: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Draws exactly what kind 7 draws, so the two kinds give the same output.
                    Icon2.draw((ImageVector) Icons.close.getValue(), ChatUtils.getStringResource(R.string.action_cancel, composer), androidx.compose.foundation.layout.d.m(modifier, 18.0f), themeColors.muted, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Reached by any kind outside 0 to 11.
            default: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Column holding the shield icon and the app name
                    Modifier2 paddedModifier = androidx.compose.foundation.layout.c.i(androidx.compose.foundation.layout.d.c(modifier, 1.0f), 32.0f);
                    // The measure policy gets Alignment2.center and Alignment.centerHorizontally,
                    // so the stacked icon and name are centred.
                    Column measurePolicy = BoxMeasurePolicyFactory.create(Alignment2.center, Alignment.centerHorizontally, composer, 54);
                    // Read before the node opens, so the node is given this group's compound key
                    // hash.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    // Read before the node opens and written to it below as its local map.
                    ComposeContext composeContext = composer.currentLocalMap();
                    // Materialized against the composer before the node exists and applied last,
                    // after the policy, the locals and the key hash.
                    Modifier2 materialized = ComposeUi.materializeModifier(composer, paddedModifier);
                    ComposeNodesHolder.companion.getClass();
                    ComposeApplier applier = ComposeNodeDefaults.nodeFactory;
                    // Opens the node; the setters and the children emitted between here and
                    // endNode all belong to it.
                    composer.startReusableNode();
                    // On first composition a new node comes from the factory; on recomposition the
                    // existing node is reused and the setters update it.
                    if (composer.inserting) {
                        composer.createNode(applier);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.set(measurePolicy, composer, ComposeNodeDefaults.setMeasurePolicy);
                    ComposeHelper.set(composeContext, composer, ComposeNodeDefaults.setLocalMap);
                    NodeSetter nodeSetter = ComposeNodeDefaults.setCompositeKeyHash;
                    // The key hash is written only on insert or when it differs from the
                    // remembered value, which avoids a redundant update on recomposition.
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                        ComposerUtil.updateCompositeKeyHash(hashCode, composer, hashCode, nodeSetter);
                    }
                    ComposeHelper.set(materialized, composer, ComposeNodeDefaults.setModifier);
                    // The shield icon takes its content description from the privacy shield title
                    // and uses the accent colour, which no other item here uses.
                    Icon2.draw(Icons.shield(), ChatUtils.getStringResource(R.string.privacy_shield_title, composer), androidx.compose.foundation.layout.d.m(modifier, 44), themeColors.accent, composer, 384, 0);
                    String stringResource = ChatUtils.getStringResource(R.string.app_name, composer);
                    // The title style comes from the AppTheme read through the composition local,
                    // so it follows the theme in effect at this point.
                    TextStyle textStyle = ((AppTheme) composer.consume(StateFlowSelectorsKt.stateKey)).titleStyle;
                    // App name in the content colour with the theme's title style, emitted after
                    // the icon.
                    TextFieldInternals.BasicField(stringResource, androidx.compose.foundation.layout.c.m(modifier, 0.0f, 12, 0.0f, 0.0f, 13), themeColors.content, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 65528);
                    // Closes the node opened by startReusableNode; the two calls must stay paired.
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
        }
    }
}
