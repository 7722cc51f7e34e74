/*
 * Draws one of two Compose layouts chosen by kind, which each constructor fixes. Kind 0 renders a
 * desktop row with a name, the online status plus sync age, an optional project summary and an
 * open button. Kind 1 renders a task details column with a heading, a divider and label/value rows
 * for device, project, model and sync age. The composer calls invoke with itself and the changed
 * bits, and the shared fields subject and source are cast to the types the matching constructor
 * stored. Every layout node goes through the same fixed sequence, and each start call is matched
 * by an end call in reverse order.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.torderel.app.R;

import java.util.Iterator;

public final class DesktopStatusComposable implements TriFunction {
    /**
     * The first constructor sets 0 and the second sets 1; invoke treats every non-zero value as
     * the task layout.
     */
    public final int kind;
    /**
     * Holds the Supplier2 click handler for kind 0 and the RemoteTask for kind 1; invoke casts it
     * by kind, so a mismatch throws ClassCastException.
     */
    public final Object subject;
    /**
     * Must be non-null for kind 0, whose name is read directly; kind 1 allows null and then shows
     * a dash and skips the desktop model lookup.
     */
    public final DeviceInfo desktopInfo;
    public final ThemeColors palette;
    /**
     * A DesktopsState for kind 0; for kind 1 a MutableStateHolder whose value is read and cast to
     * DesktopsState when the sync row is drawn.
     */
    public final Object source;
    /**
     * Reference time passed to the sync age calculations of both layouts.
     */
    public final long timestamp;
    /**
     * Kind 0 always joins it into the summary; kind 1 shows the project row only when it is
     * non-null and not blank.
     */
    public final String projectName;
    /**
     * Second half of the kind 0 summary, and the kind 1 heading when the task title is blank.
     */
    public final String fallbackLabel;

    /**
     * Builds the desktop row variant; palette supplies every text color the row uses.
     */
    public DesktopStatusComposable(Supplier2 onOpen, DeviceInfo desktopInfo, ThemeColors palette, DesktopsState syncSource, long timestamp, String projectName, String fallbackLabel) {
        kind = 0;
        subject = onOpen;
        this.desktopInfo = desktopInfo;
        this.palette = palette;
        source = syncSource;
        this.timestamp = timestamp;
        this.projectName = projectName;
        this.fallbackLabel = fallbackLabel;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        UnitValue unitValue = UnitValue.INSTANCE;
        DeviceInfo desktop = desktopInfo;
        ThemeColors colors = palette;
        // Every modifier chain in both layouts starts from this empty modifier.
        EmptyModifier root = EmptyModifier.INSTANCE;
        // changedArg is unboxed directly, so any value that is not an Integer throws
        // ClassCastException.
        int updatedBits = (Integer) changedArg;
        switch (kind) {
            case 0: {
                Supplier2 onOpen = (Supplier2) subject;
                DesktopsState syncSource = (DesktopsState) source;
                UiComposer composer = (UiComposer) composerArg;
                // The body runs unless shouldExecute allows a skip; its second argument is false
                // only when bit 4 is set and bit 0 is clear, e.g. bits 0x10 give false while 0x01
                // or 0x11 give true.
                if (composer.shouldExecute(updatedBits & 1, (updatedBits & 0x11) != 16)) {
                    // Row: weighted column with name, status and summary, followed by the open button.
                    Modifier2 rowModifier = androidx.compose.foundation.layout.d.e(root, 1.0F);
                    // The key hash, the current locals and the materialized modifier are all
                    // captured before startNode and then written onto the node once it exists; the
                    // same order repeats for every node in this file.
                    RowPolicy rowPolicy = ComposeCache.rowMeasurePolicy(Alignment2.rowArrangement, Alignments.boxStart, composer, 54);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocalMap();
                    Modifier2 materializedRow = ComposeUi.materialize(composer, rowModifier);
                    // This factory and the setters fetched below are reused for the inner column
                    // node.
                    NodeFactory factory = ComposeNodeDefaults.Constructor;
                    composer.startNode();
                    // On first composition a new node is built with the factory; on recomposition
                    // the existing node is reused and the setters below only update it.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater setMeasurePolicy = ComposeNodeDefaults.SetMeasurePolicy;
                    ComposeHelper.set(rowPolicy, composer, setMeasurePolicy);
                    NodeUpdater setLocals = ComposeNodeDefaults.SetResolvedCompositionLocals;
                    ComposeHelper.set(locals, composer, setLocals);
                    NodeUpdater setKeyHash = ComposeNodeDefaults.SetCompositeKeyHash;
                    // The key hash is written only on insert or when the remembered value differs,
                    // so an unchanged hash is skipped on recomposition.
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtil.inflate(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeUpdater setModifier = ComposeNodeDefaults.SetModifier;
                    // Applies the row modifier and yields a weight element of 1.0 with fill set;
                    // that element is then materialized as the inner column's modifier, so the
                    // column shares the row width with the button.
                    LayoutWeightElement weight = ComposerUtil.setModifierWithWeight(composer, materializedRow, setModifier, 1.0F, true);
                    // Children of the column are spaced 2.0 apart.
                    ColumnPolicy columnPolicy = BoxMeasurePolicyFactory.columnMeasurePolicy(
                            new SpacedArrangement(2.0F, new ArrangementAlignment(1, (byte) 0)), Alignments.columnStart, composer, 6);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap columnLocals = composer.currentLocalMap();
                    Modifier2 materializedColumn = ComposeUi.materialize(composer, weight);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.set(columnPolicy, composer, setMeasurePolicy);
                    ComposeHelper.set(columnLocals, composer, setLocals);
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), columnKeyHash)) {
                        ComposerUtil.inflate(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    ComposeHelper.set(materializedColumn, composer, setModifier);
                    String name = desktop.name;
                    boolean online = desktop.online;
                    LocalKey typographyLocal = TypographyLocals.LocalTypography;
                    TextAppearance titleStyle = ((TypeScale) composer.consume(typographyLocal)).titleStyle;
                    TextComposables.Text(name, null, colors.textPrimary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 3120, 55290);
                    // Joins the online or offline string, a middle dot and the last-sync string,
                    // which is filled with the elapsed time from syncAgeOf(desktop, timestamp).
                    String status = StringResources.get(online ? R.string.desktop_online : R.string.desktop_offline, composer) + " \u00b7 "
                            + StringResources.format(R.string.desktop_last_sync,
                            new Object[]{AppComponents.formatElapsed(TimeUtil.toDuration(syncSource.syncAgeOf(desktop, timestamp)), composer)}, composer);
                    TextAppearance bodyStyle = ((TypeScale) composer.consume(typographyLocal)).bodyStyle;
                    // Offline desktops show the status in colors.warning instead of textSecondary.
                    long statusColor = online ? colors.textSecondary : colors.warning;
                    TextComposables.Text(status, androidx.compose.ui.platform.a.a(root, "assistant.desktop.sync"), statusColor, 0L, null, null, 0L,
                            null, 0L, 2, false, 2, 0, bodyStyle, composer, 48, 3120, 55288);
                    // The summary is left out when the desktop has no current model and an empty
                    // model list. Each branch opens a replace group with its own key and closes
                    // it, so the group structure stays consistent when the condition flips between
                    // recompositions.
                    if (desktop.currentModel == null && desktop.models.isEmpty()) {
                        composer.startReplaceGroup(-594785219);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-595226039);
                        // Uses only projectName and fallbackLabel, not the model itself; a project
                        // "Docs" with label "Default" gives "Docs · Default".
                        String summary = projectName + " \u00b7 " + fallbackLabel;
                        TextAppearance captionStyle = ((TypeScale) composer.consume(typographyLocal)).captionStyle;
                        long summaryColor = colors.textSecondary;
                        TextComposables.Text(summary, androidx.compose.ui.platform.a.a(root, "assistant.desktop.composer.summary"), summaryColor, 0L,
                                null, null, 0L, null, 0L, 2, false, 1, 0, captionStyle, composer, 48, 3120, 55288);
                        composer.end(false);
                    }
                    // Closes the inner column node; the next end closes the row after the button
                    // is added.
                    composer.end(true);
                    // The button receives onOpen and a content lambda that is remembered under a
                    // fixed key and built from the palette.
                    ColorUtils.TextButton(onOpen,
                            androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.d.i(root, 48.0F, 0.0F,
                            2), "assistant.desktop.open"), false, null, null, null,
                            ComposableLambdas.remember(1279105662, new MenuContentRenderer(colors, 7), composer), composer, 805306368, 508);
                    composer.end(true);
                } else {
                    // Nothing is emitted here; the composer moves past the group's recorded
                    // content.
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Every non-zero kind lands here, though only the second constructor sets kind, and it
            // sets it to 1.
            default: {
                RemoteTask task = (RemoteTask) subject;
                // The cast requires a MutableStateHolder; only getValue is used from it, in the
                // sync row.
                ValueHolder syncState = (MutableStateHolder) source;
                UiComposer composer = (UiComposer) composerArg;
                VerticalAlignment rowAlignment = Alignments.rowTop;
                HorizontalArrangement arrangement = Alignment2.rowArrangement;
                // Uses the same skip test as the desktop row.
                if (composer.shouldExecute(updatedBits & 1, (updatedBits & 0x11) != 16)) {
                    // Column: task title, divider, then label/value rows.
                    Modifier2 columnModifier = androidx.compose.foundation.layout.c.i(root, 14.0F);
                    // Children are spaced 8.0 apart, and every row below is a child of this column
                    // until the final end call.
                    ColumnPolicy columnPolicy = BoxMeasurePolicyFactory.columnMeasurePolicy(
                            new SpacedArrangement(8.0F, new ArrangementAlignment(1, (byte) 0)), Alignments.columnStart, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocalMap();
                    Modifier2 materializedColumn = ComposeUi.materialize(composer, columnModifier);
                    NodeFactory factory = ComposeNodeDefaults.Constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater setMeasurePolicy = ComposeNodeDefaults.SetMeasurePolicy;
                    ComposeHelper.set(columnPolicy, composer, setMeasurePolicy);
                    NodeUpdater setLocals = ComposeNodeDefaults.SetResolvedCompositionLocals;
                    ComposeHelper.set(locals, composer, setLocals);
                    NodeUpdater setKeyHash = ComposeNodeDefaults.SetCompositeKeyHash;
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtil.inflate(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeUpdater setModifier = ComposeNodeDefaults.SetModifier;
                    ComposeHelper.set(materializedColumn, composer, setModifier);
                    String title = task.title;
                    // A blank title falls back to fallbackLabel, so a title of "  " shows the
                    // fallback.
                    String heading = !EncodingUtil.isBlank(title) ? title : fallbackLabel;
                    TextAppearance subtitleStyle = ComposeHelpers.typography(composer).subtitleStyle;
                    TextComposables.Text(heading, null, colors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 65530);
                    ColorUtils.Divider(null, 0.0F, colors.divider, composer, 0, 3);

                    // The device row is always present and shows a label followed by a value.
                    Modifier2 deviceRowModifier = androidx.compose.foundation.layout.d.e(root, 1.0F);
                    RowPolicy deviceRowPolicy = ComposeCache.rowMeasurePolicy(arrangement, rowAlignment, composer, 6);
                    int deviceKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap deviceLocals = composer.currentLocalMap();
                    Modifier2 materializedDeviceRow = ComposeUi.materialize(composer, deviceRowModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.set(deviceRowPolicy, composer, setMeasurePolicy);
                    ComposeHelper.set(deviceLocals, composer, setLocals);
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), deviceKeyHash)) {
                        ComposerUtil.inflate(deviceKeyHash, composer, deviceKeyHash, setKeyHash);
                    }
                    ComposeHelper.set(materializedDeviceRow, composer, setModifier);
                    String deviceLabel = StringResources.get(R.string.desktop_icon, composer);
                    TextAppearance deviceLabelStyle = ComposeHelpers.typography(composer).bodyStyle;
                    TextComposables.Text(deviceLabel, null, colors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, deviceLabelStyle, composer, 0, 0, 65530);
                    // A null desktopInfo shows an em dash instead of a name.
                    String deviceName = desktop != null ? desktop.name : "\u2014";
                    TextAppearance deviceNameStyle = ComposeHelpers.typography(composer).bodyStyle;
                    TextComposables.Text(deviceName, null, colors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, deviceNameStyle, composer, 0, 0, 65530);
                    // Closes the device row.
                    composer.end(true);

                    String project = projectName;
                    // The project row appears only for a non-null, non-blank name; a name of "  "
                    // produces just an empty replace group.
                    if (project != null && !EncodingUtil.isBlank(project)) {
                        composer.startReplaceGroup(-1669031768);
                        Modifier2 projectRowModifier = androidx.compose.foundation.layout.d.e(root, 1.0F);
                        RowPolicy projectRowPolicy = ComposeCache.rowMeasurePolicy(arrangement, rowAlignment, composer, 6);
                        int projectKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap projectLocals = composer.currentLocalMap();
                        Modifier2 materializedProjectRow = ComposeUi.materialize(composer, projectRowModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelper.set(projectRowPolicy, composer, setMeasurePolicy);
                        ComposeHelper.set(projectLocals, composer, setLocals);
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), projectKeyHash)) {
                            ComposerUtil.inflate(projectKeyHash, composer, projectKeyHash, setKeyHash);
                        }
                        ComposeHelper.set(materializedProjectRow, composer, setModifier);
                        String projectLabel = StringResources.get(R.string.device_project_label, composer);
                        TextAppearance projectLabelStyle = ComposeHelpers.typography(composer).bodyStyle;
                        TextComposables.Text(projectLabel, null, colors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, projectLabelStyle, composer, 0, 0, 65530);
                        TextAppearance projectValueStyle = ComposeHelpers.typography(composer).bodyStyle;
                        TextComposables.Text(project, null, colors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, projectValueStyle, composer, 0, 0, 65530);
                        // Closes the row node first and then the replace group, in reverse of the
                        // order they were opened.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1668601240);
                        composer.end(false);
                    }

                    // The task's own model wins; otherwise fall back to the desktop's current model.
                    String modelId = task.model;
                    // Breaking out keeps the task's non-blank modelId, and falling through tries
                    // the desktop's current model. E.g. a task id of "  " becomes null, and if the
                    // desktop's current model is "m1" the row shows "m1". With no desktop, no
                    // current model or a blank id there, the row is dropped.
                    resolveModel: {
                        if (modelId != null) {
                            if (EncodingUtil.isBlank(modelId)) {
                                modelId = null;
                            }
                            if (modelId != null) {
                                break resolveModel;
                            }
                        }
                        ModelSelection selection;
                        // The assignments inside the condition run left to right, so selection and
                        // modelId are read only after the earlier parts are non-null.
                        if (desktop == null || (selection = desktop.currentModel) == null || (modelId = selection.modelId) == null
                                || EncodingUtil.isBlank(modelId)) {
                            modelId = null;
                        }
                    }
                    // The model row and its replace group exist only when an id was resolved.
                    if (modelId != null) {
                        composer.startReplaceGroup(-1668394656);
                        Modifier2 modelRowModifier = androidx.compose.foundation.layout.d.e(root, 1.0F);
                        RowPolicy modelRowPolicy = ComposeCache.rowMeasurePolicy(arrangement, rowAlignment, composer, 6);
                        int modelKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap modelLocals = composer.currentLocalMap();
                        Modifier2 materializedModelRow = ComposeUi.materialize(composer, modelRowModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelper.set(modelRowPolicy, composer, setMeasurePolicy);
                        ComposeHelper.set(modelLocals, composer, setLocals);
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), modelKeyHash)) {
                            ComposerUtil.inflate(modelKeyHash, composer, modelKeyHash, setKeyHash);
                        }
                        ComposeHelper.set(materializedModelRow, composer, setModifier);
                        String modelHeading = StringResources.get(R.string.ai_model, composer);
                        TextAppearance modelHeadingStyle = ComposeHelpers.typography(composer).bodyStyle;
                        TextComposables.Text(modelHeading, null, colors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, modelHeadingStyle, composer, 0, 0, 65530);
                        // Show the matching model's label when the desktop lists one, else the raw id.
                        String modelLabel;
                        // Searches desktop.models in order for the first option whose id equals
                        // modelId, and the do-while leaves found as null once the iterator is
                        // exhausted. E.g. an option with id "a" labelled "Alpha" shows "Alpha" for
                        // "a", while the id "b" or a null label shows the raw id.
                        if (desktop != null) {
                            Iterator iterator = desktop.models.iterator();
                            Object found;
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                            } while (!Equality.areEqual(((RemoteHostModel) found).id, modelId));
                            RemoteHostModel option = (RemoteHostModel) found;
                            if (option != null) {
                                modelLabel = option.name;
                                if (modelLabel == null) {
                                    modelLabel = modelId;
                                }
                            } else {
                                modelLabel = modelId;
                            }
                        } else {
                            modelLabel = modelId;
                        }
                        TextAppearance modelValueStyle = ComposeHelpers.typography(composer).bodyStyle;
                        TextComposables.Text(modelLabel, null, colors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, modelValueStyle, composer, 0, 0, 65530);
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1667771928);
                        composer.end(false);
                    }

                    // The sync row is always shown, as the last child of the column.
                    Modifier2 syncRowModifier = androidx.compose.foundation.layout.d.e(root, 1.0F);
                    RowPolicy syncRowPolicy = ComposeCache.rowMeasurePolicy(arrangement, rowAlignment, composer, 6);
                    int syncKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap syncLocals = composer.currentLocalMap();
                    Modifier2 materializedSyncRow = ComposeUi.materialize(composer, syncRowModifier);
                    // The factory and setters are fetched again from ComposeNodeDefaults here;
                    // they are the same constants used for the earlier rows.
                    NodeFactory syncFactory = ComposeNodeDefaults.Constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(syncFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.set(syncRowPolicy, composer, ComposeNodeDefaults.SetMeasurePolicy);
                    ComposeHelper.set(syncLocals, composer, ComposeNodeDefaults.SetResolvedCompositionLocals);
                    NodeUpdater syncSetKeyHash = ComposeNodeDefaults.SetCompositeKeyHash;
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), syncKeyHash)) {
                        ComposerUtil.inflate(syncKeyHash, composer, syncKeyHash, syncSetKeyHash);
                    }
                    ComposeHelper.set(materializedSyncRow, composer, ComposeNodeDefaults.SetModifier);
                    String syncLabel = StringResources.get(R.string.desktop_sync_label, composer);
                    TextAppearance syncLabelStyle = ComposeHelpers.typography(composer).bodyStyle;
                    TextComposables.Text(syncLabel, null, colors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, syncLabelStyle, composer, 0, 0, 65530);
                    // Reads the state holder's current value each time this body runs and passes
                    // it, with the task and timestamp, to TaskTimes.syncAge; the result is then
                    // formatted as elapsed time.
                    String syncAge = AppComponents.formatElapsed(TimeUtil.toDuration(
                            TaskTimes.syncAge(task, (DesktopsState) syncState.getValue(), timestamp)), composer);
                    TextAppearance syncValueStyle = ComposeHelpers.typography(composer).bodyStyle;
                    TextComposables.Text(syncAge, null, colors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, syncValueStyle, composer, 0, 0, 65530);
                    // Closes the sync row; the following end closes the outer column.
                    composer.end(true);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
        }
    }

    /**
     * Builds the task details variant; desktopInfo may be null here.
     */
    public DesktopStatusComposable(RemoteTask task, ThemeColors palette, String projectName, DeviceInfo desktopInfo, String fallbackLabel, long timestamp, MutableStateHolder state) {
        kind = 1;
        subject = task;
        this.palette = palette;
        this.projectName = projectName;
        this.desktopInfo = desktopInfo;
        this.fallbackLabel = fallbackLabel;
        this.timestamp = timestamp;
        source = state;
    }
}
