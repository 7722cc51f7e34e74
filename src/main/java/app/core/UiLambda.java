/*
 * Packs ten unrelated single-argument callbacks into one Transform class. The int tag chosen at
 * construction selects a branch of transform, and the three Object fields carry the values that
 * branch captured, cast back to the types it expects. The branches cover drawing a hosted view,
 * building effect disposal results, finding drag-and-drop targets and hit-testing them, placing a
 * child at an animated offset, applying alpha, scale and origin to a layer, resolving a transform
 * origin, filtering focus search, launching a sheet value update, and adding an accessibility
 * label and dismiss action. Calls are independent and share no state beyond the captured objects.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;
import android.graphics.Canvas;
import kotlinx.coroutines.CoroutineScope;

public final class UiLambda extends Lambda implements Transform {
   /**
    * Which captured object each field holds depends on tag; a tag paired with the wrong arguments
    * fails with a ClassCastException inside transform.
    */
   public final Object second;
   public final Object third;
   public final Object first;
   /**
    * Any value outside 0 to 9 takes the default branch.
    */
   public final int tag;

   /**
    * Fixes tag 0, the drawing branch: holder goes to third, density to first and painter to
    * second, matching the casts in that branch.
    */
   public UiLambda(ViewNode holder, Density2 density, ViewNode painter) {
      super(1);
      this.tag = 0;
      this.third = holder;
      this.first = density;
      this.second = painter;
   }

   @Override
   public final Object transform(Object obj) {
      switch (this.tag) {
        case 0: {
               // Draws painter onto the native canvas only when the view's visibility is not 8 and
               // the owner is an OwnerView. isDrawing is true only while this branch runs, and it
               // is cleared afterwards even when no owner is found.
               DrawContext drawScope = (DrawContext)obj;
               ViewNode group = (ViewNode)this.third;
               Density2 layoutNode = (Density2)this.first;
               ViewNode painter = (ViewNode)this.second;
               DrawCanvas canvas = drawScope.getCanvas().getDrawCanvas();
               if (group.getView().getVisibility() != 8) {
                  group.isDrawing = true;
                  NodeHost owner = layoutNode.owner;
                  OwnerView androidViewsHandler = owner instanceof OwnerView ? (OwnerView)owner : null;
                  if (androidViewsHandler != null) {
                     Canvas canvas2 = CanvasUtils.nativeCanvas(canvas);
                     // Throws a NullPointerException if the owner has no views handler, before
                     // anything is drawn.
                     androidViewsHandler.getAndroidViewsHandler$ui_release().getClass();
                     painter.draw(canvas2);
                  }

                  group.isDrawing = false;
               }

               return Unit.INSTANCE;
            }

         case 1: {
               DisposableScope picture = (DisposableScope)obj;
               EffectState state = (EffectState)this.third;
               EffectCallback onShowMoreClick = (EffectCallback)this.first;
               // Builds the disposal result from the captured state, the second value and the
               // callback.
               return new DisposeAction(0, state, this.second, onShowMoreClick);
            }

         case 2: {
               DisposableScope effectScope = (DisposableScope)obj;
               ObserverRegistry versionMap = (ObserverRegistry)this.third;
               LifecycleHandle lifecycle = (LifecycleHandle)this.second;
               EventObserver observer = (EventObserver)this.first;
               // Registration happens as soon as the effect starts, and the returned CleanupTask
               // holds the same observer for disposal.
               versionMap.register(lifecycle, observer);
               return new CleanupTask(6, observer);
            }

         case 3: {
               DragDropNode node = (DragDropNode)obj;
               TraverseAction action;
               // Visits each node at the start of a drag session, and a detached node's whole
               // subtree is skipped.
               if (!node.isAttached) {
                  action = TraverseAction.SkipSubtreeAndContinueTraversal;
               } else {
                  // activeTarget must be null at this point; a leftover value throws rather than
                  // being overwritten.
                  if (node.activeTarget != null) {
                     Checks.throwIllegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                  }

                  Transform it = node.targetFactory;
                  // With no factory the node declines. Otherwise the factory is called with the
                  // drag start event, and a null answer also declines.
                  DropTarget target = it != null ? (DropTarget)it.transform((DragStartEvent)this.third) : null;
                  node.activeTarget = target;
                  boolean accepted = target != null;
                  if (accepted) {
                     ((DragDropManager)((OwnerView)OrderUtils.requireOwner((DragDropNode)this.second)).getDragAndDropManager()).interestedNodes.add(node);
                  }

                  Ref.BooleanRef accessibilityRequested = (Ref.BooleanRef)this.first;
                  // ORs the result into the shared holder: if node A declines and node B accepts,
                  // the holder is true after B and stays true for every later node.
                  accessibilityRequested.element = accessibilityRequested.element || accepted;
                  action = TraverseAction.ContinueTraversal;
               }

               return action;
            }

         case 4: {
               TraversableNode targetNode = (TraversableNode)obj;
               DragDropNode candidate = (DragDropNode)targetNode;
               // Hit-tests the nodes: the first node registered with the drag manager whose bounds
               // contain the event position is written to the captured Ref and ends the traversal.
               // Every other node lets the traversal continue.
               TraverseAction action = TraverseAction.ContinueTraversal;
               if (((DragDropManager)((OwnerView)OrderUtils.requireOwner((DragDropNode)this.second)).getDragAndDropManager()).interestedNodes.contains(candidate)
                     && CoroutineUtils.containsPosition(candidate, OrderUtils.eventPosition((DragStartEvent)this.first))) {
                  ((Ref.ObjectRef)this.third).element = targetNode;
                  action = TraverseAction.CancelTraversal;
               }

               return action;
            }

         case 5: {
               Layout2 layout = (Layout2)obj;
               // During lookahead the offset is the anchor position of the state's current value;
               // otherwise it is the live current offset.
               float offset = ((ResourceFactory)this.third).isLookingAhead() ? ((MeasuringNode)this.second).stateHolder.anchors().positionOf(((MeasuringNode)this.second).stateHolder.currentValue.getValue()) : ((MeasuringNode)this.second).stateHolder.currentOffset();
               Orientation orientation = ((MeasuringNode)this.second).measureState;
               // The offset is applied on one axis only. For example, offset 40 with Vertical
               // places the child at x 0, y 40 (after rounding), while Horizontal gives x 40, y 0.
               float position = orientation == Orientation.Horizontal ? offset : 0.0F;
               float crossPosition = orientation == Orientation.Vertical ? offset : 0.0F;
               Layout2.place(layout, (Placeable)this.first, AppSupport.roundFloatToInt(position), AppSupport.roundFloatToInt(crossPosition));
               return Unit.INSTANCE;
            }

         case 6: {
               LayerScope layer = (LayerScope)obj;
               ValueState scale = (ValueState)this.second;
               ValueState alpha = (ValueState)this.third;
               // Each missing state falls back to an identity value: alpha 1, scale 1 on both
               // axes, and the default origin.
               layer.setAlpha(alpha != null ? ((Number)alpha.getValue()).floatValue() : 1.0F);
               layer.setScaleX(scale != null ? ((Number)scale.getValue()).floatValue() : 1.0F);
               layer.setScaleY(scale != null ? ((Number)scale.getValue()).floatValue() : 1.0F);
               ValueState origin = (ValueState)this.first;
               layer.setTransformOrigin(origin != null ? ((PackedValue)origin.getValue()).packed : PackedValue.DEFAULT);
               return Unit.INSTANCE;
            }

         case 7: {
               ModeKind mode = (ModeKind)obj;
               ModeSource composition = (ModeSource)this.first;
               PackedValue origin = null;
               // Only ordinal 1 takes the captured origin. Ordinals 0 and 2 leave origin null, so
               // the result is PackedValue.DEFAULT, and any other ordinal throws.
               switch (mode.ordinal()) {
                  case 0:
                  case 2: {
                        ModeValue value = composition.value;
                        break;
                     }

                  case 1:
                     origin = (PackedValue)this.third;
                     break;

                  default:
                     Logger.throwNoBranch();
                     return null;
               }

               long packed = origin != null ? origin.packed : PackedValue.DEFAULT;
               return new PackedValue(packed);
            }

         case 8: {
               FocusTarget model = (FocusTarget)obj;
               boolean found = false;
               // Returns false for the captured starting target itself and treats landing on the
               // root as a failure; for any other target the captured predicate decides.
               if (!Equality.areEqual(model, (FocusTarget)this.third)) {
                  if (Equality.areEqual(model, ((FocusController)this.second).root)) {
                     Require.fail("Focus search landed at the root.");
                     return null;
                  }

                  found = (Boolean)((Transform)this.first).transform(model);
               }

               return found;
            }

         case 9: {
               // Launches a ValueUpdater on the captured scope to move the sheet state to the
               // given value. When the job completes, ThrowableCallback receives the state and the
               // captured supplier.
               float target = ((Number)obj).floatValue();
               ModalSheetState state = (ModalSheetState)this.second;
               Coroutines.launch((CoroutineScope)this.third, null, null, new ValueUpdater(state, target, null, 1), 3)
                     .invokeOnCompletion(new ThrowableCallback(state, (Supplier2)this.first, 1));
               return Unit.INSTANCE;
            }

         default: {
               // Labels the node with the captured text. The dismiss action is added only while
               // the drawer is open, so a closed drawer gets the label alone.
               PropertyOwner semantics = (PropertyOwner)obj;
               FieldWriter.setLabel(semantics, (String)this.third);
               DrawerState state = (DrawerState)this.second;
               if (state.isOpen()) {
                  LaunchWhenEnabled action = new LaunchWhenEnabled(false, (CoroutineScope)this.first, state, 11);
                  semantics.set(ActionKeys.dismiss, new LabeledAction(null, action));
               }

               return Unit.INSTANCE;
            }
      }
   }

   /**
    * Stores diff in third, constraints in second and metrics in first, so callers must pass values
    * in the order their branch casts them.
    */
   public UiLambda(int tag, Object diff, Object constraints, Object metrics) {
      super(1);
      this.tag = tag;
      this.third = diff;
      this.second = constraints;
      this.first = metrics;
   }
}
