/*
 * Packs many small two-argument lambdas into one Function2. The body is chosen by kind, and the
 * two captured values sit in arg1 and arg2, whose types depend on kind. Most kinds are composable
 * bodies called with a Composer and changed flags; kind 2 instead takes an index and an Entry, and
 * kind 11 a DrawCanvas and a LayerHandle. Kinds 0, 4, 5 and 10 each emit one layout node through
 * the same steps: build the modifier, pick a measure policy, create or reuse the node, set its
 * properties, invoke the content, then end the node.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.torderel.app.R;

public final class ComposableLambda2 extends ArityLambda implements Function2 {
   public final Object arg1;
   public final Object arg2;
   /**
    * Selects the branch in invoke. Any value without its own case, such as the 12 set by the
    * ChipScope constructor, runs the default branch.
    */
   public final int kind;

   /**
    * The arity argument is not stored; arg2 holds the content function.
    */
   public ComposableLambda2(Object first, Function2 content, int arity, int kind) {
      super(2);
      this.kind = kind;
      this.arg1 = first;
      this.arg2 = content;
   }

   public ComposableLambda2(int kind, Object first, Object second) {
      super(2);
      this.kind = kind;
      this.arg1 = first;
      this.arg2 = second;
   }

   /**
    * enabled is not stored; this form always selects kind 10, with the measurer in arg1.
    */
   public ComposableLambda2(boolean enabled, IntrinsicMeasurer measurer, ComposableBlock content) {
      super(2);
      this.kind = 10;
      this.arg1 = measurer;
      this.arg2 = content;
   }

   public ComposableLambda2(ComposableBlock content, ChipScope scope) {
      super(2);
      this.kind = 12;
      this.arg2 = content;
      this.arg1 = scope;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.kind) {
         case 0: {
            Composer composer = (Composer)first;
            // The whole group is skipped when the low two bits of the flags equal 2 and the
            // composer allows skipping. E.g. flags 6 (binary 110) may skip, while flags 7 may not.
            // Kinds 5, 7, 8, 9, 10 and the default branch use the same test.
            if ((((Number)second).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               String title = AppUtils2.getStringResource(R.string.m3c_dialog, composer);
               PaddingSpec padding = DialogDefaults.contentPadding;
               Modifier2 sized = androidx.compose.foundation.layout.d.p((Modifier2)this.arg1, 280.0F, 560.0F, 10);
               // The pane-title semantics lambda is rebuilt only when the title changed or nothing
               // is remembered yet; otherwise the remembered lambda is reused.
               boolean changed = composer.changed(title);
               Object semantics = composer.rememberedValue();
               if (changed || semantics == ComposerSentinel.EMPTY) {
                  semantics = new PaneTitleSetter(title, 0);
                  composer.updateRememberedValue(semantics);
               }

               Modifier2 modifier = sized.then(Clickable.semantics(EmptyModifier.INSTANCE, false, (Function1)semantics));
               ComposableBlock content = (ComposableBlock)this.arg2;
               Column measurePolicy = ComposeCache.boxMeasurePolicy(Alignment.boxAlignment, true);
               int keyHash = AppHelpers.hashKey(composer);
               ComposeContext locals = composer.currentCompositionLocals();
               Modifier2 materialized = ComposeUi.materialize(composer, modifier);
               ComposeNodesHolder.INSTANCE.getClass();
               ComposeApplier factory = ComposeNodeDefaults.nodeFactory;
               // A new node is created through the factory only while the composer is inserting.
               // During recomposition the existing node is reused, and only its properties are
               // updated.
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               ComposeHelper.update(measurePolicy, composer, ComposeNodeDefaults.setMeasurePolicy);
               ComposeHelper.update(locals, composer, ComposeNodeDefaults.setLocals);
               NodeSetter setKeyHash = ComposeNodeDefaults.setCompositeKeyHash;
               // The composite key hash is written only when inserting or when the remembered
               // value differs, e.g. a stored 41 against a current 41 writes nothing.
               if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                  ComposerUtil.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
               }

               ComposeHelper.update(materialized, composer, ComposeNodeDefaults.setModifier);
               // The content runs inside the node with a changed mask of 0, and end(true) closes
               // the node opened by startReusableNode.
               content.invoke(composer, 0);
               composer.end(true);
            }
            break;
         }
         case 1: {
            Composer composer = (Composer)first;
            ((Number)second).intValue();
            AndroidCompositionLocals_androidKt.a((ComposeHostView)this.arg1, (ComposableBlock)this.arg2, composer, Bits.updateChangedFlags(1));
            break;
         }
         case 2: {
            int index = ((Number)first).intValue();
            Entry entry = (Entry)second;
            EntryAdapter adapter = (EntryAdapter)this.arg2;
            // An entry whose id is already in the seen set is neither bound nor announced. Any
            // other entry is bound at the given index, and tryEmit signals the change without
            // suspending.
            if (!((EntryState)this.arg1).seen.contains(entry.id)) {
               adapter.bind(index, entry);
               adapter.changes.tryEmit(UnitValue.INSTANCE);
            }
            break;
         }
         case 3: {
            Composer composer = (Composer)first;
            ((Number)second).intValue();
            ComposeUi.provide((Modifier)this.arg1, (Function2)this.arg2, composer, Bits.updateChangedFlags(1));
            break;
         }
         case 4: {
            Composer composer = (Composer)first;
            int changedFlags = ((Number)second).intValue();
            LayoutOwner popup = (LayoutOwner)this.arg1;
            // The body runs unless the flags report no change and skipping is allowed; e.g. flags
            // 2 pass false as the second argument.
            if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
               Object semantics = composer.rememberedValue();
               // The semantics lambda and the measure policy are remembered once and never
               // rebuilt. onPositioned, by contrast, is rebuilt whenever a different popup
               // instance arrives.
               if (semantics == ComposerSentinel.EMPTY) {
                  semantics = DefaultModifier.EMPTY;
                  composer.updateRememberedValue(semantics);
               }

               Modifier2 modifier = Clickable.semantics(EmptyModifier.INSTANCE, false, (Function1)semantics);
               boolean changed = composer.changedInstance(popup);
               Object onPositioned = composer.rememberedValue();
               if (changed || onPositioned == ComposerSentinel.EMPTY) {
                  onPositioned = new PositionLambda(popup, 1);
                  composer.updateRememberedValue(onPositioned);
               }

               Modifier2 positioned = androidx.compose.ui.layout.a.e(modifier, (Function1)onPositioned);
               float alpha;
               // Until the popup can compute its position the alpha is 0, and only then is the
               // modifier wrapped with that alpha. Once the position can be computed, alpha 1
               // leaves the modifier unwrapped.
               if (popup.getCanCalculatePosition()) {
                  alpha = 1.0F;
               } else {
                  alpha = 0.0F;
               }

               if (alpha != 1.0F) {
                  positioned = androidx.compose.ui.graphics.a.c(positioned, alpha, null, 520187);
               }

               // The content is read from the MutableState on every run, so setting that state
               // replaces what the popup shows.
               Function2 content = (Function2)((MutableState)this.arg2).getValue();
               Object policy = composer.rememberedValue();
               if (policy == ComposerSentinel.EMPTY) {
                  policy = BoxPolicies.box(Alignment.TOP_START, false);
                  composer.updateRememberedValue(policy);
               }

               Column measurePolicy = (Column)policy;
               // Here the key hash comes from the composer's compoundKeyHash through Long.hashCode
               // rather than from AppHelpers.hashKey.
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               ComposeContext locals = composer.currentCompositionLocals();
               Modifier2 materialized = ComposeUi.materialize(composer, positioned);
               ComposeNodesHolder.INSTANCE.getClass();
               ComposeApplier factory = ComposeNodeDefaults.nodeFactory;
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               ComposeHelper.update(measurePolicy, composer, ComposeNodeDefaults.setMeasurePolicy);
               ComposeHelper.update(locals, composer, ComposeNodeDefaults.setLocals);
               NodeSetter setKeyHash = ComposeNodeDefaults.setCompositeKeyHash;
               if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                  ComposerUtil.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
               }

               ComposeHelper.update(materialized, composer, ComposeNodeDefaults.setModifier);
               content.invoke(composer, 0);
               composer.end(true);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         }
         case 5: {
            Composer composer = (Composer)first;
            if ((((Number)second).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Modifier2 modifier = androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.d.a(EmptyModifier.INSTANCE, ChipDefaults.minHeight, ChipDefaults.iconSize), (PaddingSpec)this.arg1);
               RowArrangement arrangement = Alignment2.rowArrangement;
               Column1 alignment = Alignment.verticalAlignment;
               ContentFunction content = (ContentFunction)this.arg2;
               RowMeasurePolicy measurePolicy = RowPolicyFactory.rowMeasurePolicy(arrangement, alignment, composer, 54);
               int keyHash = AppHelpers.hashKey(composer);
               ComposeContext locals = composer.currentCompositionLocals();
               Modifier2 materialized = ComposeUi.materialize(composer, modifier);
               ComposeNodesHolder.INSTANCE.getClass();
               ComposeApplier factory = ComposeNodeDefaults.nodeFactory;
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               ComposeHelper.update(measurePolicy, composer, ComposeNodeDefaults.setMeasurePolicy);
               ComposeHelper.update(locals, composer, ComposeNodeDefaults.setLocals);
               NodeSetter setKeyHash = ComposeNodeDefaults.setCompositeKeyHash;
               if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                  ComposerUtil.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
               }

               ComposeHelper.update(materialized, composer, ComposeNodeDefaults.setModifier);
               // The row content receives WeightModifierFactory.INSTANCE as its scope and a
               // changed mask of 6.
               content.invoke(WeightModifierFactory.INSTANCE, composer, 6);
               composer.end(true);
            }
            break;
         }
         case 6: {
            Composer composer = (Composer)first;
            int changedFlags = ((Number)second).intValue();
            if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
               Boolean active = ((PendingCall)this.arg1).active;
               boolean isActive = active;
               Function2 content = (Function2)this.arg2;
               // The reusable group is keyed on the active Boolean, so flipping the flag starts a
               // group with a different key.
               composer.startReusableGroup(active);
               boolean changed = composer.changedBoolean(isActive);
               // Content is composed only while active; otherwise its group is deactivated.
               if (isActive) {
                  content.invoke(composer, 0);
               } else {
                  // Deactivation requires that no nodes are pending in this group yet; a pending
                  // node is reported as an error.
                  if (composer.pendingNodeCount != 0) {
                     GuardKt.fail("No nodes can be emitted before calling dactivateToEndGroup");
                  }

                  // While inserting there is nothing to deactivate. Otherwise an unchanged flag
                  // just skips the group. A changed flag records a DEACTIVATE operation, drops the
                  // invalidations between the group's start and end so none of them recomposes it,
                  // and moves the reader past the group.
                  if (!composer.inserting) {
                     if (!changed) {
                        composer.skipReaderToGroupEnd();
                     } else {
                        // This composer keeps no change list: the group and what it holds
                        // stay as they are, and nothing in it runs.
                        composer.skipCurrentGroup();
                     }
                  }
               }

               // Ends the reusable group (and reuse mode with it).
               composer.endReusableGroup();
            } else {
               composer.skipToGroupEnd();
            }
            break;
         }
         case 7: {
            Composer composer = (Composer)first;
            if ((((Number)second).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Passes the range's endMillis and the BodyLarge token, with the content, to
               // Features.provideStyle; kind 8 does the same with durationMillis and BodyMedium.
               Features.provideStyle(((TimeRange2)this.arg1).endMillis, TypographyToken.BodyLarge, (ComposableBlock)this.arg2, composer, 48);
            }
            break;
         }
         case 8: {
            Composer composer = (Composer)first;
            if ((((Number)second).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Features.provideStyle(((TimeRange2)this.arg1).durationMillis, TypographyToken.BodyMedium, (Function2)this.arg2, composer, 48);
            }
            break;
         }
         case 9: {
            Composer composer = (Composer)first;
            if ((((Number)second).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               TextFieldInternals.provide(((TypeScale)this.arg1).textStyle, (ComposableBlock)this.arg2, composer, 0);
            }
            break;
         }
         case 10: {
            Composer composer = (Composer)first;
            if ((((Number)second).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Modifier2 sized = androidx.compose.foundation.layout.d.p(EmptyModifier.INSTANCE, 240.0F, 360.0F, 10);
               sized = sized.then(EmptyModifier.INSTANCE);
               IntrinsicMeasurer measurer = (IntrinsicMeasurer)this.arg1;
               // The measurer from arg1 is attached through a LayoutCallback of kind 11 before the
               // column is emitted.
               Modifier2 modifier = sized.then(new LayoutCallback(11, measurer));
               ComposableBlock content = (ComposableBlock)this.arg2;
               ColumnMeasurePolicy measurePolicy = BoxMeasurePolicyFactory.columnMeasurePolicy(Alignment2.columnArrangement, Alignment.horizontalAlignment, composer, 0);
               int keyHash = AppHelpers.hashKey(composer);
               ComposeContext locals = composer.currentCompositionLocals();
               Modifier2 materialized = ComposeUi.materialize(composer, modifier);
               ComposeNodesHolder.INSTANCE.getClass();
               ComposeApplier factory = ComposeNodeDefaults.nodeFactory;
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               ComposeHelper.update(measurePolicy, composer, ComposeNodeDefaults.setMeasurePolicy);
               ComposeHelper.update(locals, composer, ComposeNodeDefaults.setLocals);
               NodeSetter setKeyHash = ComposeNodeDefaults.setCompositeKeyHash;
               if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                  ComposerUtil.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
               }

               ComposeHelper.update(materialized, composer, ComposeNodeDefaults.setModifier);
               // The column content receives DefaultHolder.INSTANCE as its scope and a changed
               // mask of 6.
               content.invoke(DefaultHolder.INSTANCE, composer, 6);
               composer.end(true);
            }
            break;
         }
         case 11: {
            DrawCanvas canvas = (DrawCanvas)first;
            LayerHandle layer = (LayerHandle)second;
            LayoutLayer owner = (LayoutLayer)this.arg1;
            LayoutNode node = owner.layoutNode;
            // Drawing goes ahead only for an attached layout node; a detached node only sets
            // drawSkipped to true.
            if (node.isAttached()) {
               owner.drawCanvas = canvas;
               owner.parentLayer = layer;
               SnapshotObserver snapshotObserver = ((ComposeHostView)LayoutNodeUtils.requireOwner(node)).getSnapshotObserver();
               // Reads made by the draw block are observed against the owner with INVALIDATE_DRAW,
               // so a change to any state it read invalidates drawing. The canvas and parent layer
               // are stored first so they are in place while the block runs.
               snapshotObserver.observeReads(owner, InvalidationCallbacks.INVALIDATE_DRAW, (DrawBlock)this.arg2);
               owner.drawSkipped = false;
            } else {
               owner.drawSkipped = true;
            }
            break;
         }
         default: {
            Composer composer = (Composer)first;
            if ((((Number)second).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               ComposableBlock content = (ComposableBlock)this.arg2;
               ChipScope scope = (ChipScope)this.arg1;
               // getClass fails fast with a NullPointerException when the scope is null.
               scope.getClass();
               content.invoke(scope, composer, 0);
            }
         }
      }

      return UnitValue.INSTANCE;
   }
}
