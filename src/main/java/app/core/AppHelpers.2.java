/*
 * Holds the home-screen and account composables, two comparisons over session step and gate lists,
 * a tween factory, 256-bit arithmetic over eight 32-bit words, a line-limit check and an
 * accessibility helper for page-scroll actions. Every composable follows one order: start a
 * restart group, fold the caller's `changed` bits with the composer's own comparisons into
 * `dirty`, then either emit nodes or skip to the group end, and always close the group and
 * register a restart block that replays the same arguments. containsValue relies on
 * waitingGateKeys, AccountTopUpBanner nests AccountNoBrowserNotice, and normalize compares against
 * the shared MODULUS words before reducing.
 */
package app.core;

import com.torderel.app.R;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class AppHelpers {
    public static CachedValue cachedValue;
    /**
     * Eight-word value that normalize compares a copied result against to decide whether one
     * reduceOnce pass is needed.
     */
    public static final int[] MODULUS;
    public static final int[] MODULUS_WIDE;
    public static final int[] MODULUS_WIDE_COMPLEMENT;
    public static final int[] MODULUS_COMPLEMENT;

    public static final void HomeEmptyState(boolean showStrictBadge, Supplier2 onBadgeClick, Composer composer, int changed) {
        composer.startRestartGroup(1858296925);
        int dirty;
        // Bits 1–3 describe showStrictBadge; when the caller left them zero, the composer compares
        // the value itself and records 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedBoolean(showStrictBadge) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onBadgeClick) ? 32 : 16;
        }
        // 0x13 keeps bit 0 plus the low bit of each parameter's slot, and 18 means both slots read
        // as unchanged with bit 0 clear, so the body runs unless both inputs are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.colors);
            EmptyModifier base = EmptyModifier.INSTANCE;
            // Outer box fills the width, takes padding and a string tag, and centres its single
            // child, the scrolling column built below.
            Modifier boxModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.k(androidx.compose.foundation.layout.d.c(base,
                    1.0F), 24.0F, 0.0F, 2), "home.empty");
            MeasurePolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.boxCenter, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals locals = composer.currentLocals();
            Modifier boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
            UiNode.companion.getClass();
            NodeConstructor constructor = UiNodeCompanion.constructor;
            // Every node follows the same sequence: create it when inserting for the first time,
            // otherwise reuse the existing one, then push measure policy, locals, key hash and
            // modifier onto it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
            Updater.set(boxPolicy, composer, setMeasurePolicy);
            NodeSetter setLocals = UiNodeCompanion.setLocals;
            Updater.set(locals, composer, setLocals);
            NodeSetter setKeyHash = UiNodeCompanion.setCompositeKeyHash;
            // The key hash is written only on first insertion or when the remembered value
            // differs, which avoids touching the node on every recomposition.
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeCompanion.setModifier;
            Updater.set(boxMaterialized, composer, setModifier);
            // The column scrolls vertically with a remembered scroll state, so the scroll position
            // survives recomposition and long text or large fonts stay reachable.
            Modifier columnModifier = androidx.compose.foundation.layout.c.k(MiscUtils.verticalScroll(base, MiscUtils.rememberScrollState(composer), true), 0.0F, 16.0F, 1);
            HorizontalAlignment centerHorizontally = Alignments.columnCenter;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, composer, 48);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals columnLocals = composer.currentLocals();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(columnPolicy, composer, setMeasurePolicy);
            Updater.set(columnLocals, composer, setLocals);
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), columnKeyHash)) {
                ComposeUtils.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            Updater.set(columnMaterialized, composer, setModifier);
            // Brand mark, then an 18 dp spacer, then the headline text form the fixed top of the
            // column.
            Images.image(Resources.painterResource(R.drawable.brand_mark, composer), androidx.compose.foundation.layout.d.m(base, 52.0F), null, null, 0.0F,
                    composer, 432, 120);
            MiscUtils.spacer(composer, androidx.compose.foundation.layout.d.g(base, 18.0F));
            String headline = Strings.stringResource(R.string.home_empty_headline, composer);
            CompositionLocal typographyLocal = TypographyLocals.typography;
            TextStyle headlineStyle = ((Typography) composer.consume(typographyLocal)).headline;
            long headlineColor = colors.textSecondary;
            // ComposerEmpty.EMPTY means nothing is remembered yet; the ActionMapper is created
            // once and stored, so later recompositions pass the same semantics block instance.
            Object semanticsBlock = composer.rememberedValue();
            if (semanticsBlock == ComposerEmpty.EMPTY) {
                semanticsBlock = new ActionMapper(2);
                composer.updateRememberedValue(semanticsBlock);
            }
            Texts.text(headline, Semantics.semantics(base, false, (UnaryCallback) semanticsBlock), headlineColor, 0L, null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, headlineStyle, composer, 0, 0,
                    65016);
            // The two branches use different replace-group keys, so toggling showStrictBadge swaps
            // the badge's slots in and out instead of reusing them for unrelated content.
            if (showStrictBadge) {
                composer.startReplaceGroup(398152237);
                // The badge row is clipped to a 14 dp rounded shape before the click handler is
                // applied, so the ripple and touch area follow the rounded outline and
                // onBadgeClick fires on tap.
                Modifier badgeModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.k(androidx.compose.foundation.a.d(clip(androidx.compose.foundation.layout.d.i(base,
                        48.0F, 0.0F, 2), RoundedShapes.rounded(14.0F)), false, null, new Role(0), onBadgeClick, 11), 12.0F, 0.0F, 2),
                        "ai.strict.badge");
                VerticalAlignment centerVertically = Alignments.rowCenter;
                RowPolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(6.0F, new ArrangementLambda(1, (byte) 0)), centerVertically, composer, 54);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocals rowLocals = composer.currentLocals();
                Modifier rowMaterialized = ModifierMaterializer.materialize(composer, badgeModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(rowPolicy, composer, setMeasurePolicy);
                Updater.set(rowLocals, composer, setLocals);
                if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    ComposeUtils.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                Updater.set(rowMaterialized, composer, setModifier);
                IconSet iconSet = Icons.defaultIcons;
                ImageVector strictIcon = Icons.strictIcon();
                long accent = colors.accent;
                IconViews.icon(strictIcon, null, androidx.compose.foundation.layout.d.m(base, 15.0F), accent, composer, 432, 0);
                String badgeLabel = Strings.stringResource(R.string.compute_strict_private_short, composer);
                TextStyle labelStyle = ((Typography) composer.consume(typographyLocal)).label;
                Texts.text(badgeLabel, null, colors.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65530);
                // end(true) closes the badge row node and end(false) closes its replace group; the
                // order must mirror the starts above or the slot table is corrupted.
                composer.end(true);
                composer.end(false);
            } else {
                // An empty group is still opened and closed so both branches leave a group of
                // their own.
                composer.startReplaceGroup(398961833);
                composer.end(false);
            }
            // The first end(true) closes the column node, the second the outer box node, matching
            // the two startReusableNode calls.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the original `changed` bits, not `dirty`, so a restart
            // re-runs the comparisons from scratch.
            scope.updateBlock = new EmptyStateRestart(showStrictBadge, onBadgeClick, changed);
        }
    }

    // True when the second list has waiting gates, or pending steps, that the first list does not have.
    public static boolean containsValue(List before, ArrayList after) {
        // getClass() on `before` throws NullPointerException when it is null, before any work is
        // done.
        before.getClass();
        ArrayList keys = new ArrayList<>();
        Iterator iterator = before.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            // index is reset on each pass so that, after the break, the copy loop for the current
            // session starts at 0.
            int index = 0;
            if (!hasNext) {
                break;
            }
            Session session = (Session) iterator.next();
            Iterable steps = session.steps;
            ArrayList pending = new ArrayList<>();
            for (Object item : steps) {
                Step step = (Step) item;
                if (StepStates.PENDING.contains(step.state)) {
                    pending.add(item);
                }
            }
            // Each pending step becomes a StepKey of session id, step id and attempt, so a retry
            // of the same step with a new attempt counts as a different key.
            ArrayList stepKeys = new ArrayList<>(SizeUtils.sizeOrDefault(pending, 10));
            int size = pending.size();
            while (index < size) {
                Object item = pending.get(index);
                index++;
                Step step = (Step) item;
                stepKeys.add(new StepKey(session.id, step.id, step.attempt));
            }
            ListUtils.addAll(keys, stepKeys);
        }
        // Converting to a set drops duplicate keys and makes the later membership checks
        // independent of list order.
        Set pendingKeys = CollectionUtils.toSet(keys);
        // Any waiting gate key in `after` that is not in `before` returns true at once; only when
        // none is new do the pending steps get compared.
        if (((Collection) SetUtils.minus(waitingGateKeys(after), (Iterable) waitingGateKeys(before))).isEmpty()) {
            if (!after.isEmpty()) {
                int size = after.size();
                int index = 0;
                // For each session in `after`, the do-while advances to the first step that is
                // pending and whose key is absent from pendingKeys; running out of steps moves on
                // to the next session. Example: `before` has session s1, step a, attempt 1
                // pending, and `after` has s1, a, attempt 2 pending, so the key is new and the
                // method returns true.
                sessions: while (index < size) {
                    Object item = after.get(index);
                    index++;
                    Session session = (Session) item;
                    List steps = session.steps;
                    if (steps.isEmpty()) {
                        continue;
                    }
                    Iterator stepIterator = steps.iterator();
                    Step step;
                    do {
                        if (!stepIterator.hasNext()) {
                            continue sessions;
                        }
                        step = (Step) stepIterator.next();
                    } while (!StepStates.PENDING.contains(step.state) || pendingKeys.contains(new StepKey(session.id, step.id, step.attempt)));
                    return true;
                }
            }
            // Reached when `after` is empty or every pending step in it already appeared as
            // pending in `before`.
            return false;
        }
        return true;
    }

    public static final void AccountNoBrowserNotice(AuthState auth, Modifier modifier, Composer composer, int changed) {
        auth.getClass();
        composer.startRestartGroup(-1718981544);
        // Slot 0 compares auth with changed() unless bit 8 asks for an instance comparison; 0x30
        // marks the modifier slot so it is never compared.
        int dirty = ((changed & 6) == 0 ? (((changed & 8) == 0 ? composer.changed(auth) : composer.changedInstance(auth)) ? 4 : 2) | changed : changed) | 0x30;
        Modifier usedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // A null missingBrowser emits nothing but still opens a replace group, so both
            // outcomes keep the same group structure.
            String missingBrowser = auth.missingBrowser;
            usedModifier = EmptyModifier.INSTANCE;
            if (missingBrowser == null) {
                composer.startReplaceGroup(-1284006345);
            } else {
                composer.startReplaceGroup(-1284006344);
                // dirty << 3 & 0x380 moves the modifier slot's bits from bits 4–6 to bits 7–9, the
                // chip's third parameter; 0xc30 fixes the severity and tag slots.
                AppComponents.StatusChip(Strings.stringResourceFormatted(R.string.account_no_browser, new Object[]{missingBrowser}, composer), Severity.CAUTION, usedModifier, "account.nobrowser",
                        null, composer, dirty << 3 & 0x380 | 0xc30, 16);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
            // Only a skipped run keeps the incoming modifier; a run that executes replaces it with
            // EmptyModifier, and that value is what the restart block replays.
            usedModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ModifierRestart(auth, usedModifier, changed, 2);
        }
    }

    public static final Set waitingGateKeys(List sessions) {
        ArrayList keys = new ArrayList<>();
        // A gate qualifies when its id starts with "gate-plan-" or "gate-review-" and some step in
        // the same session has the gate's stepId, an equal attempt and WAITING state.
        for (Session session : (List<Session>) sessions) {
            Iterable gates = session.gates;
            ArrayList waiting = new ArrayList<>();
            Iterator iterator = gates.iterator();
            int index;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // index is reset inside the loop so it is 0 when the break leads to the
                // key-building loop below.
                index = 0;
                if (!hasNext) {
                    break;
                }
                Object item = iterator.next();
                Gate gate = (Gate) item;
                if (!StringPrefixes.startsWith(gate.id, "gate-plan-", false) && !StringPrefixes.startsWith(gate.id, "gate-review-", false)) {
                    continue;
                }
                List steps = session.steps;
                if (steps.isEmpty()) {
                    continue;
                }
                for (Step step : (List<Step>) steps) {
                    // The break stops at the first matching step, so a gate is added at most once
                    // even when several steps match.
                    if (step.id.equals(gate.stepId) && Checks.areEqual(step.attempt, gate.attempt) && step.state == StepState.WAITING) {
                        waiting.add(item);
                        break;
                    }
                }
            }
            ArrayList gateKeys = new ArrayList<>(SizeUtils.sizeOrDefault(waiting, 10));
            int size = waiting.size();
            while (index < size) {
                // The key lists session id, step id, gate id and label, so the same gate with a
                // changed label counts as a new key in containsValue.
                String[] parts = new String[4];
                Object item = waiting.get(index);
                index++;
                Gate gate = (Gate) item;
                parts[0] = session.id;
                parts[1] = gate.stepId;
                parts[2] = gate.id;
                parts[3] = gate.label;
                gateKeys.add(Checks.listOf(parts));
            }
            ListUtils.addAll(keys, gateKeys);
        }
        // Duplicate keys across sessions or gates collapse in the returned set.
        return CollectionUtils.toSet(keys);
    }

    public static final void AssistantShareBanner(List list, Supplier2 onAction, Composer composer, int changed) {
        composer.startRestartGroup(31466672);
        // Unlike the other composables, both parameters are always compared by the composer,
        // whatever bits the caller passed.
        int dirty = (composer.changed(list) ? 4 : 2) | changed | (composer.changedInstance(onAction) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.colors);
            // Only the first payload feeds the message, so the list must hold at least one
            // element; the whole list is still handed to the banner content.
            SharePayload first = (SharePayload) CollectionUtils.first(list);
            String title = first.title;
            String text = first.text;
            // A non-blank title is prefixed: title "Notes" and text "Buy milk" give "Notes: Buy
            // milk"; a blank title leaves just the text.
            String message = !StringChecks.isBlank(title) ? first.title + ": " + text : text;
            RoundedShape shape = RoundedShapes.rounded(12.0F);
            long background = colors.surface;
            Border border = Borders.border(1.0F, colors.outline);
            Surfaces.surface(androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.d.e(EmptyModifier.INSTANCE,
                    1.0F), 16.0F, 4.0F), "assistant.share.banner"), shape, background, 0L, 0.0F, 0.0F, border,
                    Lambdas.composableLambda(-917449611, new ShareBannerContent(onAction, list, colors, message, 0), composer), composer, 12582918, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CallbackRestart(list, onAction, changed, 1);
        }
    }

    /**
     * Each set bit in defaultsMask replaces one argument with its default: bit 1 gives 300 ms
     * duration, bit 2 gives 0 ms delay, and bit 4 gives Easings.DEFAULT. Example: tween(500, 100,
     * e, 2) returns TweenSpec(500, 0, e).
     */
    public static TweenSpec tween(int durationMillis, int delayMillis, Easing easing, int defaultsMask) {
        int duration = (defaultsMask & 1) != 0 ? 300 : durationMillis;
        int delay = (defaultsMask & 2) != 0 ? 0 : delayMillis;
        Easing usedEasing = (defaultsMask & 4) != 0 ? Easings.DEFAULT : easing;
        return new TweenSpec(duration, delay, usedEasing);
    }

    public static final void AccountTopUpBanner(String helper, AuthState auth, AuthSession remoteSession, String recorder, String currentState, Composer composer, int changed) {
        composer.startRestartGroup(1457014012);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(helper) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(auth) : composer.changedInstance(auth)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(remoteSession) : composer.changedInstance(remoteSession)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(recorder) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(currentState) ? 16384 : 8192;
        }
        // The sixth slot, bits 16–18, belongs to the fixed EmptyModifier base, which is compared
        // only when the caller gave no information about it.
        int modifierBits = 0x30000 & changed;
        EmptyModifier base = EmptyModifier.INSTANCE;
        if (modifierBits == 0) {
            dirty |= composer.changed(base) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 and the low bit of all six three-bit slots; 74898 (0x12492) means
        // all six are unchanged, the only case that skips.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            String topUpLabel = Strings.stringResource(R.string.account_top_up, composer);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(new SpacedArrangement(8.0F, new ArrangementLambda(1, (byte) 0)), Alignments.columnStart, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals locals = composer.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, base);
            UiNode.companion.getClass();
            NodeConstructor constructor = UiNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(columnPolicy, composer, UiNodeCompanion.setMeasurePolicy);
            Updater.set(locals, composer, UiNodeCompanion.setLocals);
            NodeSetter setKeyHash = UiNodeCompanion.setCompositeKeyHash;
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(materialized, composer, UiNodeCompanion.setModifier);
            // The top-up action lambda captures remoteSession, currentState and the resolved
            // label; its key is fixed so recompositions reuse the same lambda group.
            ComposableLambda topUpAction = Lambdas.composableLambda(-300765609, new TopUpAction(3, remoteSession, currentState, topUpLabel), composer);
            // dirty & 0xe forwards helper's slot and dirty & 0x1c00 forwards recorder's slot, both
            // already at the chip's matching positions; 0x6030 fixes severity and the action slot.
            AppComponents.StatusChip(helper, Severity.CAUTION, null, recorder, topUpAction, composer, dirty & 0xe | 0x6030 | dirty & 0x1c00, 4);
            // dirty >> 3 & 0xe moves auth's bits from slot 1 down to slot 0, and 8 makes the
            // callee compare auth by instance. Example: auth marked changed (32) becomes 4, sent
            // as 12.
            AccountNoBrowserNotice(auth, null, composer, dirty >> 3 & 0xe | 8);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TopUpRestart(helper, auth, remoteSession, recorder, currentState, changed);
        }
    }

    public static void normalize(int[] source, int[] target) {
        // The copy fills target from source with eight words at offset 0, so target must hold at
        // least eight ints and source is left untouched.
        NatOps.copy(source, 8, target, 0);
        // Only one conditional reduction is made; a value already below MODULUS passes through
        // unchanged.
        if (MiscUtils.greaterOrEqual(target, MODULUS)) {
            reduceOnce(target);
        }
    }

    public static final void TraceSheet(Trace trace, Supplier2 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(1245667110);
        int dirty = changed | (composer.changedInstance(trace) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.colors);
            ClipboardAccess clipboard = (ClipboardAccess) composer.consume(PlatformLocals.clipboard);
            long background = colors.surface;
            RoundedShape shape = RoundedShapes.sheetShape();
            Sheets.modalSheet(onDismiss, androidx.compose.ui.platform.a.a(AppComponents.sheetModifier, "home.trace.sheet"), null, 0.0F, shape, background, 0L, 0L, null,
                    null, null, Lambdas.composableLambda(-1421668989, new TraceSheetContent(colors, trace, clipboard), composer), composer, 6, 4044);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CallbackRestart(trace, onDismiss, changed, 3);
        }
    }

    public static final void unsupported() {
        throw new UnsupportedOperationException();
    }

    // Adds 2^224 - 2^192 - 2^96 + 1 to the 256-bit value held in eight 32-bit words, modulo 2^256.
    public static void addModulusComplement(int[] words) {
        // Words are little-endian: word 0 is the lowest, and masking with 0xffffffffL treats each
        // int as unsigned so sums fit in a long with room for a carry.
        long sum0 = (words[0] & 0xffffffffL) + 1L;
        words[0] = (int) sum0;
        long carry = sum0 >> 32;
        // When word 0 does not overflow, words 1 and 2 are unchanged and carry stays 0.
        if (carry != 0L) {
            long sum1 = carry + (words[1] & 0xffffffffL);
            words[1] = (int) sum1;
            long sum2 = (sum1 >> 32) + (words[2] & 0xffffffffL);
            words[2] = (int) sum2;
            carry = sum2 >> 32;
        }
        // Subtracting 1 at word 3 supplies the -2^96 term; sum3 may go negative, and the
        // arithmetic shift then yields a borrow of -1.
        long sum3 = (words[3] & 0xffffffffL) - 1L + carry;
        words[3] = (int) sum3;
        long carryMid = sum3 >> 32;
        // carryMid may be -1, 0 or 1, so words 4 and 5 carry a borrow as well as a carry; the test
        // skips them only when nothing moves.
        if (carryMid != 0L) {
            long sum4 = carryMid + (words[4] & 0xffffffffL);
            words[4] = (int) sum4;
            long sum5 = (sum4 >> 32) + (words[5] & 0xffffffffL);
            words[5] = (int) sum5;
            carryMid = sum5 >> 32;
        }
        // Word 6 takes the -2^192 term and word 7 the +2^224 term; any carry out of word 7 is
        // dropped, which makes the sum modulo 2^256. Example: all-zero input leaves word 0 at 1,
        // words 3–5 at 0xffffffff, word 6 at 0xfffffffe and word 7 at 0.
        long sum6 = (words[6] & 0xffffffffL) - 1L + carryMid;
        words[6] = (int) sum6;
        words[7] = (int) ((0xffffffffL & words[7]) + 1L + (sum6 >> 32));
    }

    public static final void checkLineLimits(int minLines, int maxLines) {
        int zero = 0;
        // Both limits must be positive, so checkLineLimits(0, 3) reports on this first check.
        if ((minLines > 0 && maxLines > 0 ? 1 : 0) == 0) {
            Errors.illegalArgument("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
        }
        // Equal limits pass; checkLineLimits(4, 2) fails here because 4 exceeds 2.
        if ((minLines <= maxLines ? 1 : zero) == 0) {
            Errors.illegalArgument("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
        }
    }

    public static final void addPageScrollActions(NodeInfo nodeInfo, SemanticsNode node) {
        SemanticsConfig config = node.config;
        PropertyMap properties = config.properties;
        SemanticsKey roleKey = SemanticsProperties.ROLE;
        Object roleValue = config.properties.get(roleKey);
        Role role = (Role) roleValue;
        // Page actions are added only for scrollable nodes whose role is absent or has a value
        // other than 8.
        if (NodeChecks.isScrollable(node) && (role == null || role.value != 8)) {
            Object pageUpValue = properties.get(SemanticsActions.PAGE_UP);
            AccessibilityAction pageUp = (AccessibilityAction) pageUpValue;
            if (pageUp != null) {
                // Each direction maps to its Android accessibility action id and reuses the
                // semantic action's label, and a direction the node does not declare is left off.
                nodeInfo.addAction(new ActionCompat(null, android.R.id.accessibilityActionPageUp, pageUp.label, null));
            }
            Object pageDownValue = properties.get(SemanticsActions.PAGE_DOWN);
            AccessibilityAction pageDown = (AccessibilityAction) pageDownValue;
            if (pageDown != null) {
                nodeInfo.addAction(new ActionCompat(null, android.R.id.accessibilityActionPageDown, pageDown.label, null));
            }
            Object pageLeftValue = properties.get(SemanticsActions.PAGE_LEFT);
            AccessibilityAction pageLeft = (AccessibilityAction) pageLeftValue;
            if (pageLeft != null) {
                nodeInfo.addAction(new ActionCompat(null, android.R.id.accessibilityActionPageLeft, pageLeft.label, null));
            }
            Object pageRightValue = properties.get(SemanticsActions.PAGE_RIGHT);
            AccessibilityAction pageRight = (AccessibilityAction) pageRightValue;
            if (pageRight != null) {
                nodeInfo.addAction(new ActionCompat(null, android.R.id.accessibilityActionPageRight, pageRight.label, null));
            }
        }
    }
}
